// Stand-in for the sign-in library, which can't be had here: a boundary configured with a base
// URL, a merchant id and a token, instead of a sign-in service.
package com.visa.auth

import android.os.Build
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Hands out the merchant id and token it was given. Every request of its Retrofit instances
 * carries `Authorization: Bearer <token>`; bodies are JSON through kotlinx.serialization.
 */
class StandInAuthRetrofitBoundary(
    baseUrl: String,
    merchantId: String,
    private val token: String,
) : AuthRetrofitBoundary {
    // Retrofit needs a base URL that ends with "/" to resolve the relative endpoint paths.
    private val baseUrl = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"

    override val currentMerchantId: String = merchantId

    // Default values are encoded too: the DTOs' defaulted keys (e.g. metricsType, deviceOs) are sent.
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

    // Read on first use: android.os.Build has its values only on a device or under Robolectric.
    override val environmentInfo: EnvironmentInfo by lazy {
        EnvironmentInfo(sdkVersion = "", operatingSystemVersion = Build.VERSION.RELEASE.orEmpty())
    }

    override fun createNewAuthenticatedRetrofit(interceptors: List<Interceptor>): Retrofit {
        // The sign-in header goes on first, so the caller's interceptors see the request as sent.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
            }
            .apply { interceptors.forEach { addInterceptor(it) } }
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
    }

    /**
     * A blank token counts as not signed in.
     */
    override suspend fun jwtToken(kind: Int): TokenResult =
        if (token.isBlank()) {
            TokenResult.Failure(RequestError.AuthenticationFailed)
        } else {
            TokenResult.Success(token)
        }
}

// Stand-in for the sign-in library, which can't be had here: what the host app hands to
// TapToPhoneProvider.create - the signed-in merchant, a token for the payment kernel, and
// Retrofit instances that reach the backend with the sign-in applied.
package com.visa.auth

import okhttp3.Interceptor
import retrofit2.Retrofit

interface AuthRetrofitBoundary {
    val currentMerchantId: String

    val environmentInfo: EnvironmentInfo

    /**
     * A Retrofit for the backend whose requests pass through interceptors and carry the sign-in.
     */
    fun createNewAuthenticatedRetrofit(interceptors: List<Interceptor>): Retrofit

    /**
     * kind selects the token; the project always passes 4.
     */
    suspend fun jwtToken(kind: Int): TokenResult
}

data class EnvironmentInfo(
    val sdkVersion: String,
    val operatingSystemVersion: String,
)

sealed class TokenResult {
    data class Success(val value: String) : TokenResult()

    data class Failure(val error: RequestError) : TokenResult()
}

sealed class RequestError {
    data object NetworkError : RequestError()

    data object AuthenticationFailed : RequestError()

    data object GenericError : RequestError()
}

/*
 * Retrofit service with two suspending POST calls that send metrics bodies and return the raw
 * Response, so callers must check the HTTP status themselves.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.shared.processors.payworks.services.response.dto.BackendMetricsDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface MetricsApi {

    @Headers("Accept-Type: application/json")
    @POST("v1/metrics/reader")
    suspend fun postReaderMetrics(
        @Body readerMetricsDto: MetricsDTO,
    ): Response<Unit>

    @Headers("Accept-Type: application/json")
    @POST("v2.1/metrics")
    suspend fun postMetrics(
        @Body metrics: BackendMetricsDTO,
    ): Response<Unit>

}

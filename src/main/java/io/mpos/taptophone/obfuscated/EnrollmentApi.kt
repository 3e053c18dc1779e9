/*
 * Retrofit interface for device enrollment under a merchant: a POST registers a device, a PUT
 * registers it again under a serial number in the path, and a GET fetches enrollment info. Each
 * call is a suspend function that returns the raw Response, so callers must check the HTTP status
 * themselves. Each call can also take a kernel-id override header.
 */
package io.mpos.taptophone.obfuscated

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface EnrollmentApi {
    /**
     * Retrofit leaves out a header whose argument is null, so a null kernelIdOverride sends no
     * X-KicKernelId-Override header.
     */
    @Headers("Accept-Type: application/json")
    @POST("v2/tap2phone/merchants/{merchantIdentifier}/devices/register")
    suspend fun registerDevice(
        @Path("merchantIdentifier") merchantIdentifier: String,
        @Body enrollDeviceRequestBody: EnrollDeviceRequestBody,
        @Header("X-KicKernelId-Override") kernelIdOverride: String?,
    ): Response<EnrollDeviceResponseBody>

    /**
     * Takes the same body and response types as registerDevice. The serial number is only a path
     * segment here.
     */
    @Headers("Accept-Type: application/json")
    @PUT("v2/tap2phone/merchants/{merchantIdentifier}/devices/register/{serialNumber}")
    suspend fun reregisterDevice(
        @Path("merchantIdentifier") merchantIdentifier: String,
        @Path("serialNumber") serialNumber: String,
        @Body enrollDeviceRequestBody: EnrollDeviceRequestBody,
        @Header("X-KicKernelId-Override") kernelIdOverride: String?,
    ): Response<EnrollDeviceResponseBody>

    /**
     * Unlike the two register calls, this uses the v1 path with singular merchant and device
     * segments, so the paths can't be shared.
     */
    @Headers("Accept-Type: application/json")
    @GET("v1/tap2phone/merchant/{merchantIdentifier}/device/enroll-info")
    suspend fun getEnrollInfo(
        @Path("merchantIdentifier") merchantIdentifier: String,
        @Header("X-KicKernelId-Override") kernelIdOverride: String?,
    ): Response<EnrollmentInfoResponseBody>
}

/*
 * Declares the Retrofit calls for a paged search of active readers, sorted by ascending serial
 * number and filtered by model and hardware revision, and for fetching a serial number.
 */
package io.mpos.taptophone.obfuscated

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface ReaderApi {

    @Headers("Accept-Type: application/json")
    @GET("/v2/readers?status=ACTIVE&sort=serialNo,asc")
    suspend fun searchReaders(
        @Query("search") readerModel: String,
        @Query("hardwareRevision") hardwareId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<GetReadersResponse>

    @Headers("Accept-Type: application/json")
    @GET("/v2/readers/serialNumber")
    suspend fun fetchSerialNumber(): Response<CreateRandomUniqueDeviceIdResponse>
}

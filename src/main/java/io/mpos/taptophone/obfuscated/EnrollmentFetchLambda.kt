/*
 * Asks the reader service for one page of readers that match a model and hardware id, using limit
 * and offset for paging, and maps the reply into a DeviceResponse wrapped in a Result. An error
 * status, an empty body and an IOException each come back as Result.failure instead of being
 * thrown.
 */
package io.mpos.taptophone.obfuscated

import java.io.IOException
import retrofit2.HttpException

internal class EnrollmentFetchLambda(private val service: ReaderController,
                                     private val readerModel: String,
                                     private val hardwareId: String,
                                     private val limit: Int,
                                     private val offset: Int
) {

        suspend operator fun invoke(): Result<DeviceResponse> {
            try {
                val response = service.readerService.searchReaders(
                    readerModel,
                    hardwareId,
                    limit,
                    offset,
                )

                val body = response.body()
                // A successful status with a null body is handled like an error status, and both
                // yield HttpException(response).
                return if (response.isSuccessful && body != null) {
                    Result.success(
                        DeviceResponse(
                            devices = body.data.map {
                                // The fields are renamed on the way: serialNo becomes deviceId and
                                // hardwareRevision becomes hardwareId, while model and created
                                // come from the reader record itself.
                                val device = it.details
                                DeviceInfo(
                                    deviceId = device.serialNo,
                                    hardwareId = device.hardwareRevision,
                                    readerModel = it.model,
                                    creationDate = it.created,
                                )
                            },
                            total = body.page.totalElements,

                            )
                    )
                } else {
                    Result.failure(HttpException(response))
                }
            } catch (exception: IOException) {
                // Only IOException is caught here, so any other exception from the call reaches
                // the caller.
                return Result.failure(exception)
            }
        }
    }

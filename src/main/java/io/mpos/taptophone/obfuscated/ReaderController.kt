package io.mpos.taptophone.obfuscated

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class ReaderController(val readerService: ReaderApi, val scope: CoroutineScope,) {
    /**
     * A new reader serial number from the server. HTTP errors and IOExceptions become failures;
     * any other exception propagates.
     */
    suspend fun fetchNewSerialNumber() : Result<String> {
        // The call runs in the context of scope, so cancelling scope cancels it.
        return withContext(this.scope.coroutineContext) {
            try {
                val response = readerService.fetchSerialNumber()
                val body = response.body()
                // A successful status with a null body is also reported as a failure.
                if (response.isSuccessful && body != null) {
                    Result.success(body.readerSerial)
                } else {
                    Result.failure(HttpException(response))
                }
            } catch (e: IOException) {
                Result.failure(e)
            }
        }
    }

    /**
     * One page of the active readers matching search and hardwareRevision, from offset on.
     */
    suspend fun findReaders(readerModel: String, hardwareId: String, limit: Int, offset: Int) : Result<DeviceResponse> {
        return withContext(this.scope.coroutineContext) {
            // The arguments are forwarded unchanged and in the same order.
            EnrollmentFetchLambda(this@ReaderController, readerModel, hardwareId, limit, offset)()
        }
    }
}

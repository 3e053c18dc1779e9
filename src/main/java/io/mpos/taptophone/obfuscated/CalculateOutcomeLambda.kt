package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.TapToPhoneError
import io.mpos.taptophone.TapToPhoneErrorType
import io.mpos.taptophone.logger.logError
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/** Runs the block and wraps its result in [SuccessResult]; errors are turned into a [Failure]. */
internal class CalculateOutcomeLambda<T : Any>(
    private val block: suspend () -> Outcome<T>
) {
    /**
     * Unwrapping happens inside the try, so anything the block or the unwrap throws ends as an
     * Outcome.Failure and only a cancellation escapes this call.
     */
    suspend operator fun invoke(): Outcome<T> {
        val unknownServerError = "Unknown server error"
        return try {
            val result = block()
            SuccessResult(
                result.unwrapOrThrow(ErrorIdentityMapper)
            )
        } catch (e: DataWrapperException) {
            // An interruption with its own error keeps it as is; otherwise it becomes a
            // ServerError using the exception message, or "Unknown server error" when that is
            // null.
            logError("Outcome", "Calculating outcome interrupted: ${e.data}")
            // The backend error is only logged when the interruption carries no error of its own
            Failure(
                e.data ?: TapToPhoneError(
                    TapToPhoneErrorType.ServerError,
                    e.message ?: unknownServerError
                ).also { error ->
                    logError("ServerGateway", "Error calling TapToPhone backend: $error", e)
                }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logError("Outcome", "Error calculating outcome", e)
            Failure(
                if (e is HttpException) {
                    TapToPhoneError(
                        TapToPhoneErrorType.ServerError,
                        e.message()
                    )
                } else {
                    // Every other exception becomes a ServerError too; a null message falls back
                    // to "Unknown server error".
                    TapToPhoneError(
                        TapToPhoneErrorType.ServerError,
                        e.message ?: unknownServerError
                    )
                }.also { error ->
                    logError("ServerGateway", "Error calling TapToPhone backend: $error", e)
                }
            )
        }
    }
}

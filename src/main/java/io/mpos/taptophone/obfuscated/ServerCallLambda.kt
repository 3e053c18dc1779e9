package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.TapToPhoneServiceError
import io.mpos.taptophone.TapToPhoneServiceErrorType
import io.mpos.taptophone.logger.logError
import io.mpos.taptophone.logger.logWarn
import io.mpos.taptophone.mapErrorReasonToErrorType
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs one Retrofit call and folds every outcome, including thrown exceptions, into an Outcome,
 * so callers never see the exception itself; only a cancellation is rethrown.
 */
internal class ServerCallLambda<T, R>(
    private val block: suspend () -> Response<T>,
    private val mapper: T.() -> R?,
    private val config: EnrollmentRepository,
) {
    suspend operator fun invoke(): Outcome<R> {
        return try {
            val response = block()
            if (response.isSuccessful) {
                // A successful response with a null body, or a body the mapper turns into null,
                // falls through to the error path below.
                response.body()?.let { body ->
                    mapper(body)?.let { mappedResponse ->
                        return SuccessResult(mappedResponse)
                    }
                }
            }
            val errorBody = response.errorBody()?.string() ?: ""
            val parsedError = try {
                // kotlinx.serialization reports malformed JSON as SerializationException, a
                // subclass of IllegalArgumentException, so a body that will not parse leaves
                // parsedError null instead of failing the call.
                config.json.decodeFromString(ErrorResponseBodyDto.serializer(), errorBody).errorResponse
            } catch (e: IllegalArgumentException) {
                logWarn("ServerGateway", "Error parsing error body $errorBody", e)
                null
            }
            // parsedError is passed on even when null, together with the HTTP status code.
            val errorType: TapToPhoneServiceErrorType = mapErrorReasonToErrorType(parsedError, response.code())
            logError("ServerGateway", "Error registering device: ${response.code()} - $errorType - $errorBody")
            // Raised as an interruption; the catch below turns it into a failure
            throw DataWrapperException(
                TapToPhoneServiceError(
                    errorType,
                    parsedError?.message ?: "No message",
                    "${parsedError?.details?.message} - ${parsedError?.details?.location}",
                    response.headers().get("X-Request-Id"),
                    response.headers().getInstant("Date"),
                )
            )
        } catch (interruption: DataWrapperException) {
            logError("Outcome", "Calculating outcome interrupted: ${interruption.data}")
            // A DataWrapperException carrying no error is converted like any other exception.
            interruption.data?.let { Failure(it) } ?: Failure(exceptionToFailure(interruption))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logError("Outcome", "Error calculating outcome", e)
            Failure(exceptionToFailure(e))
        }
    }

    private fun exceptionToFailure(e: Exception): TapToPhoneServiceError {
        val errorCodeString = when (e) {
            is HttpException -> "HttpException: ${e}"
            is IOException -> "IOException: ${e}"
            else -> "Error calling Tap to Phone service"
        }
        logError("ServerGateway", "Error calling TapToPhone backend: $errorCodeString", e)
        val errorType = when (e) {
            is IOException -> TapToPhoneServiceErrorType.NETWORK_ERROR
            is HttpException -> when (e.response()?.code()) {
                // Of the HTTP codes, only 401 gets its own type; every other code is UNEXPECTED.
                401 -> TapToPhoneServiceErrorType.INVALID_CREDENTIALS
                else -> TapToPhoneServiceErrorType.UNEXPECTED
            }
            else -> TapToPhoneServiceErrorType.UNEXPECTED
        }
        // Only an HttpException carries headers, so for any other exception both requestId and
        // dateHeader are null.
        val requestId = (e as? HttpException)?.response()?.headers()?.get("X-Request-Id")
        val dateHeader = (e as? HttpException)?.response()?.headers()?.getInstant("Date")

        // This keeps the argument order used above: the summary string goes into the message slot
        // and e.message into the details slot.
        return TapToPhoneServiceError(
            errorType,
            errorCodeString,
            e.message,
            requestId,
            dateHeader
        )
    }
}

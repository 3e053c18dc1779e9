/*
 * Turns a failed Retrofit response into a Failure with a ServerError type and logs the raw error
 * body along the way.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.TapToPhoneError
import io.mpos.taptophone.TapToPhoneErrorType
import io.mpos.taptophone.logger.logError

import retrofit2.Response

object ErrorResponseFactory {
    fun fromResponse(response: Response<*>, operationName: String): Failure {
        // The operation name becomes developerInfo. The HTTP status code is not kept in the error.
        val tapToPhoneError = TapToPhoneError(
            errorType = TapToPhoneErrorType.ServerError,
            developerInfo = operationName,
        )
        // Calling string() consumes the error body, so it can be read only once. A null body logs
        // as "null".
        logError(
            tag = "ServerGateway",
            message = "Server Error: ${response.errorBody()?.string()}"
        )
        return Failure(tapToPhoneError)
    }
}

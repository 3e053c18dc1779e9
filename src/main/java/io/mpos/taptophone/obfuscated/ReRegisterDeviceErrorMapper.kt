/*
 * Function object built once per serial number; each call turns a service error into an
 * EnrollmentError for the re-register step.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.EnrollmentErrorType
import io.mpos.taptophone.EnrollmentStep
import io.mpos.taptophone.TapToPhoneServiceError

/**
 * Map [TapToPhoneServiceError] errors related to re-registration.
 */
internal class ReRegisterDeviceErrorMapper(private val serialNumber: String) : (TapToPhoneServiceError) -> EnrollmentError {
    /**
     * Only timeStamp depends on when the call is made: it is read from
     * LogFormat.currentInstantSeconds at call time. requestId is copied through unchanged, and
     * originalError keeps the service error's toString.
     */
    override operator fun invoke(serviceError: TapToPhoneServiceError): EnrollmentError {
        // Every failure is tagged with the re-register step, as an enum for error mapping and as a
        // string. Retry permission follows the error type.
        return EnrollmentError(
            errorType = EnrollmentErrorType.Companion.mapFromTapToPhoneServiceError(
                serviceError.errorType,
                EnrollmentStep.RE_REGISTER_DEVICE,
            ),
            enrollmentStep = "RE_REGISTER_DEVICE",
            requestId = serviceError.requestId,
            timeStamp = LogFormat.currentInstantSeconds(),
            originalError = serviceError.toString(),
            allowRetry = serviceError.errorType.allowRetry(),
            serialNumber = serialNumber
        )
    }
}

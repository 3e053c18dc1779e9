package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.EnrollmentErrorType
import io.mpos.taptophone.EnrollmentStep
import io.mpos.taptophone.TapToPhoneServiceError

/**
 * Map [TapToPhoneServiceError] errors related to registration.
 */
internal class RegisterDeviceErrorMapper(private val serialNumber: String) : (TapToPhoneServiceError) -> EnrollmentState.Failure {
    override operator fun invoke(it: TapToPhoneServiceError): EnrollmentState.Failure {
        // Every failure is tagged with the re-register step, as an enum for error mapping and as a
        // string. Retry permission follows the error type.
        return EnrollmentState.Failure(
            errorType = EnrollmentErrorType.Companion.mapFromTapToPhoneServiceError(
                it.errorType,
                EnrollmentStep.RE_REGISTER_DEVICE,
            ),
            enrollmentStep = "RE_REGISTER_DEVICE",
            requestId = it.requestId,
            timeStamp = currentInstantSeconds(),
            originalError = it.toString(),
            allowRetry = it.errorType.allowRetry(),
            serialNumber = serialNumber
        )
    }
}

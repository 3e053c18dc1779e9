package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.EnrollmentErrorType
import io.mpos.taptophone.EnrollmentStep
import io.mpos.taptophone.TapToPhoneServiceError

/**
 * Map [TapToPhoneServiceError] errors related to re-registration.
 */
internal class ReRegisterDeviceErrorMapper(private val serialNumber: String) : (TapToPhoneServiceError) -> EnrollmentError {
    override operator fun invoke(it: TapToPhoneServiceError): EnrollmentError {
        // Every failure is tagged with the re-register step, as an enum for error mapping and as a
        // string. Retry permission follows the error type.
        return EnrollmentError(
            errorType = EnrollmentErrorType.Companion.mapFromTapToPhoneServiceError(
                it.errorType,
                EnrollmentStep.RE_REGISTER_DEVICE,
            ),
            enrollmentStep = "RE_REGISTER_DEVICE",
            requestId = it.requestId,
            timeStamp = LogFormat.currentInstantSeconds(),
            originalError = it.toString(),
            allowRetry = it.errorType.allowRetry(),
            serialNumber = serialNumber
        )
    }
}

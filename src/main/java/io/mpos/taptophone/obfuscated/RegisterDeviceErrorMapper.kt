/*
 * Turns a service error from the device registration step into an EnrollmentError. The result
 * carries the REGISTER_DEVICE step, a timestamp from LogFormat.currentInstantSeconds(), the
 * service error's text, the serial number given at construction, and whether the error type allows
 * a retry.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.EnrollmentErrorType
import io.mpos.taptophone.EnrollmentStep
import io.mpos.taptophone.TapToPhoneServiceError

internal class RegisterDeviceErrorMapper(private val serialNumber: String) :
    (TapToPhoneServiceError) -> EnrollmentError {
    override fun invoke(serviceError: TapToPhoneServiceError): EnrollmentError {
        return EnrollmentError(
            errorType = EnrollmentErrorType.mapFromTapToPhoneServiceError(
                serviceError.errorType,
                EnrollmentStep.REGISTER_DEVICE,
            ),
            enrollmentStep = "REGISTER_DEVICE",
            requestId = serviceError.requestId,
            timeStamp = LogFormat.currentInstantSeconds(),
            originalError = serviceError.toString(),
            allowRetry = serviceError.errorType.allowRetry(),
            serialNumber = serialNumber
        )
    }
}

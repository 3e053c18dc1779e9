package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.EnrollmentErrorType

/**
 * Turns an enrollment error into a failure state for the device enrol step, with device id and
 * serial number taken from the response.
 */
internal class EnrollmentErrorMapper2(private val responseBody: EnrollDeviceResponseBody) :
    (InternalEnrollmentError) -> EnrollmentFailureState {
    override fun invoke(it: InternalEnrollmentError): EnrollmentFailureState {
        val errorType: EnrollmentErrorType = EnrollmentErrorType.mapFromVacEnrolmentError(it.errorType)
        val originalError = it.toString()
        val canRetry =
            when (it.errorType) {
                ControllerEnrollmentError.NETWORK_ERROR,
                ControllerEnrollmentError.RESPONSE_ERROR,
                ControllerEnrollmentError.CLIENT_KEY_INTEGRITY_CREDENTIALS_REQUIRED,
                ControllerEnrollmentError.ATTESTATION_READER_ISSUE,
                ControllerEnrollmentError.ATTESTATION_SDK_ERROR,
                ControllerEnrollmentError.ATTESTATION_ARGUMENT_ERROR,
                ControllerEnrollmentError.ATTESTATION_REQUEST_ERROR,
                ControllerEnrollmentError.VAC_RESPONSE_ERROR,
                ->
                    true

                else -> false // Errors are non-recoverable
            }
        return EnrollmentFailureState(
            errorType = errorType,
            enrollmentStep = "ENROL_DEVICE",
            timeStamp = LogFormat.currentInstantSeconds(),
            vacDeviceId = responseBody.vacDeviceId,
            originalError = originalError,
            allowRetry = canRetry,
            serialNumber = responseBody.serialNumber,
        )
    }
}

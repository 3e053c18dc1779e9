/*
 * Turns an internal enrollment error into the public EnrollmentError for the ENROL_DEVICE step. It
 * takes the device ids from the enrollment response given at construction and stamps the current
 * time in seconds.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.EnrollmentErrorType

internal class EnrollmentErrorMapper2(private val responseBody: EnrollDeviceResponseBody) :
    (InternalEnrollmentError) -> EnrollmentError {
    override fun invoke(internalError: InternalEnrollmentError): EnrollmentError {
        val errorType: EnrollmentErrorType = EnrollmentErrorType.mapFromVacEnrolmentError(internalError.errorType)
        // The internal error's text form is kept as originalError, so detail lost when the type is
        // mapped stays available.
        val originalError = internalError.toString()
        // Only the three listed types allow a retry, and every other type falls to false.
        val canRetry =
            when (internalError.errorType) {
                // Network and attestation failures may pass on a later attempt.
                InternalEnrollmentErrorType.NO_NETWORK_OR_TIMED_OUT,
                InternalEnrollmentErrorType.ATTESTATION_FAILED,
                InternalEnrollmentErrorType.ASI_ERROR,
                ->
                    true

                else -> false // Errors are non-recoverable
            }
        return EnrollmentError(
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

/*
 * Converts a CertificateGenerationError into an EnrollmentError tagged with the
 * GENERATE_DEVICE_CERTS step. It maps the error type through EnrollmentErrorType and stamps the
 * result with the current time in seconds.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.EnrollmentErrorType

internal object GenerateDeviceCertsErrorMapper : (CertificateGenerationError) -> EnrollmentError {
    override fun invoke(certificateGenerationError: CertificateGenerationError): EnrollmentError {
        val errorType = EnrollmentErrorType.mapFromVacCertificateGenerationError(certificateGenerationError.errorType)

        // Only the source error's string form is kept, as originalError.
        val originalInfo = certificateGenerationError.toString()

        // Capture timestamp when error occurs
        val errorTimestamp = LogFormat.currentInstantSeconds()

        return EnrollmentError(
            errorType = errorType,
            enrollmentStep = "GENERATE_DEVICE_CERTS",
            timeStamp = errorTimestamp,
            originalError = originalInfo
        )
    }
}

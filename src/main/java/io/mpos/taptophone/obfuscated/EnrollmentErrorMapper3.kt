/*
 * Maps an enrollment exception message to a CertificateErrorType by searching it for known
 * phrases, and falls back to UNEXPECTED when none of them appears.
 */
package io.mpos.taptophone.obfuscated

internal fun CertificateErrorType.Companion.fromErrorMessage(exceptionMessage: String): CertificateErrorType =
    when {
        exceptionMessage.contains("Enrollment is already done.") -> CertificateErrorType.ALREADY_ENROLLED
        exceptionMessage.contains("serverEncPub cannot be empty") -> CertificateErrorType.SERVER_ENC_PUB_EMPTY
        exceptionMessage.contains("serverAuthPub cannot be empty") -> CertificateErrorType.SERVER_AUTH_PUB_EMPTY
        exceptionMessage.contains("Server encryption key is malformed.") -> CertificateErrorType.SERVER_ENC_KEY_MALFORMED
        exceptionMessage.contains("Server auth key is malformed.") -> CertificateErrorType.SERVER_AUTH_KEY_MALFORMED
        exceptionMessage.contains("Missing KID in server key.") -> CertificateErrorType.MISSING_KID
        exceptionMessage.contains("Server Base URL cannot be empty") -> CertificateErrorType.SERVER_BASE_URL_EMPTY
        // contains is case-sensitive here, so a message with "invalid url." ends up as UNEXPECTED.
        exceptionMessage.contains("Invalid URL.") -> CertificateErrorType.SERVER_BASE_URL_INVALID
        else -> CertificateErrorType.UNEXPECTED
    }

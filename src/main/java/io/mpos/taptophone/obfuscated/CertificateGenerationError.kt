/*
 * Pairs a certificate error category with the raw message text that came with it.
 */
package io.mpos.taptophone.obfuscated

data class CertificateGenerationError(
    val errorType: CertificateErrorType,
    val rawErrorMessage: String
)

/*
 * Internal pair of an enrollment error type and its raw message text.
 */
package io.mpos.taptophone.obfuscated

internal data class InternalEnrollmentError(
    val errorType: InternalEnrollmentErrorType,
    val rawErrorMessage: String,
)

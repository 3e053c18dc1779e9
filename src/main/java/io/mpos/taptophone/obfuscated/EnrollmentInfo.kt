package io.mpos.taptophone.obfuscated

/**
 * Enrollment information.
 */
data class EnrollmentInfo(
    val serverBaseUrl: String,
    val serverEncPubKey: EnrollmentPubKey?,
    val serverAuthPubKey: EnrollmentPubKey?,
)

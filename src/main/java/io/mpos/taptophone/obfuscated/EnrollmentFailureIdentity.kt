package io.mpos.taptophone.obfuscated

// Passes the given failure through unchanged.
internal val enrollmentFailureIdentity: (EnrollmentFailure) -> EnrollmentFailure = { it }

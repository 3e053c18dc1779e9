/*
 * Enrollment state that carries the serial number that was enrolled.
 */
package io.mpos.taptophone.obfuscated

internal data class EnrollmentSuccess(
    val enrolledSerialNumber: String,
) : EnrollmentState2

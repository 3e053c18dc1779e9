/*
 * Marker2 value carrying the serial number of a completed enrollment.
 */
package io.mpos.taptophone.obfuscated

data class EnrollmentCompleted(
    val serialNumber: String
) : Marker2

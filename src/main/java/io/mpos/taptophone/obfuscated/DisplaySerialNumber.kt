/*
 * Enrollment state that holds a serial number; two states are equal when their serial numbers
 * match.
 */
package io.mpos.taptophone.obfuscated

internal data class DisplaySerialNumber(val serialNumber: String): EnrollmentState2

/*
 * Enrollment state holding a serial number and new-device flag, printed as Enrolling(...).
 */
package io.mpos.taptophone.obfuscated

internal data class EnrollingState2(val serialNumber: String, val isNewDevice: Boolean) : EnrollmentState3 {

    override fun toString(): String = "Enrolling(serialNumber=$serialNumber, isNewDevice=$isNewDevice)"
}

/*
 * A suspending extension that passes the serial number and new-device flag straight to enroll.
 */
package io.mpos.taptophone.obfuscated

internal suspend fun EnrollmentViewModel2.enrollInBackground(serialNumber: String, isNewDevice: Boolean) {
    enroll(serialNumber, isNewDevice)
}

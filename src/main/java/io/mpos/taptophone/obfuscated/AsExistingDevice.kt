package io.mpos.taptophone.obfuscated

/**
 * Enrollment request that holds only the serial number of an existing device.
 */
data class AsExistingDevice(val serialNumber: String) : EnrollmentRequest()

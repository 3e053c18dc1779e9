package io.mpos.taptophone.obfuscated

/**
 * Card data variant that holds only the serial number of an existing device.
 */
data class AsExistingDevice(val serialNumber: String) : EnrollmentRequest()

/*
 * Holds the enrollment state in which devices are shown: the current hardware ID, the devices to
 * list and a total device count that is kept separately from the list.
 */
package io.mpos.taptophone.obfuscated

internal data class Presenting(
    val currentHardwareId: String,
    val devices: List<DeviceInfo>,
    val totalDeviceCount: Int
) : EnrollmentMarker {
    /**
     * Being constant, it adds the same term to every hash and never tells two instances apart.
     */
    val currentReaderModel: String
        get() = "TAP_TO_PHONE_ANDROID"

    // The fixed reader model still takes part in the string form and the hash.
    override fun toString(): String =
        "Presenting(currentHardwareId=$currentHardwareId, currentReaderModel=$currentReaderModel, devices=$devices, totalDeviceCount=$totalDeviceCount)"

    /**
     * Folds the four parts with the usual multiply-by-31 scheme, so two instances with equal
     * fields give equal hashes.
     */
    override fun hashCode(): Int {
        var result = currentHardwareId.hashCode()
        result = result * 31 + currentReaderModel.hashCode()
        result = result * 31 + devices.hashCode()
        result = result * 31 + totalDeviceCount.hashCode()
        return result
    }
}

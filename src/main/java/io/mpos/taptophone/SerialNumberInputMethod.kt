package io.mpos.taptophone

/**
 * Represents the method for providing the serial number.
 *
 * Defines the different ways the SDK can obtain or assign the serial number
 * required for device enrollment and identification.
 */
enum class SerialNumberInputMethod {
    /**
     * Serial number is selected from a device list.
     */
    DEVICE_LIST,

    /**
     * Serial number is manually entered by the user.
     */
    MANUAL_INPUT,

    /**
     * A new serial number is automatically assigned.
     */
    AUTO_ASSIGN_NEW_SERIAL_NUMBER
}

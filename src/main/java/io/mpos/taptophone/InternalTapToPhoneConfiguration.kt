/*
 * Holds internal settings for serial number entry and the confirmation screen, gated behind the
 * opt-in marker.
 */
package io.mpos.taptophone

/**
 * The defaults pick the device list for serial numbers and show the confirmation screen with the
 * serial number.
 */
@InternalTapToPhoneApi
data class InternalTapToPhoneConfiguration(
    val serialNumberInputMethod: SerialNumberInputMethod = SerialNumberInputMethod.DEVICE_LIST,
    val confirmationScreenOption: ConfirmationScreenOption = ConfirmationScreenOption.SHOW_WITH_SERIAL_NUMBER
)

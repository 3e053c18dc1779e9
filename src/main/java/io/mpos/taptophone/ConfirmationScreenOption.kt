/*
 * Two choices for the confirmation screen: skip it, or show it with the serial number.
 */
package io.mpos.taptophone

enum class ConfirmationScreenOption {
    SKIP,
    SHOW_WITH_SERIAL_NUMBER
}

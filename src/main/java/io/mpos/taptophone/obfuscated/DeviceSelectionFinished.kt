/*
 * Event holding the selected serial number and whether the device is new.
 */
package io.mpos.taptophone.obfuscated

data class DeviceSelectionFinished(val serialNo: String, val isNewDevice: Boolean) :
    ScreenEvent

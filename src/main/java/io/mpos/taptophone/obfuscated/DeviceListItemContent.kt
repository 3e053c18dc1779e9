package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.Composable

/**
 * Renders a single device entry of the device selection list.
 */
internal class DeviceListItemContent(
    private val presenting: Presenting,
    private val currentHardwareId: String,
    private val onDeviceSelected: (String) -> Unit
) {
    /**
     * Holds the state, current id and callback, so the list only needs to pass a DeviceInfo.
     */
    @Composable
    operator fun invoke(device: DeviceInfo) {
        DeviceListElement(presenting, device, currentHardwareId, onDeviceSelected)
    }
}

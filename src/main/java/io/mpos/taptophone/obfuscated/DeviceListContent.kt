/*
 * Composable that lists devices with a confirm action. Each item is keyed by its deviceId and
 * drawn by DeviceListItemContent with the title and onSelect. Confirming sets the shared
 * confirmedState before calling onConfirm, and the layout then shows progress.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import mpos.android.designsystem.layout.VLazyLayout

internal class DeviceListContent(
    val devices: Presenting,
    val confirmedState: MutableState<Boolean>,
    val enabled: Boolean,
    val onConfirm: () -> Unit,
    val title: String,
    val onSelect: (String) -> Unit
) : @Composable () -> Unit {
    companion object {
        private val deviceIdOf: (DeviceInfo) -> String = { it.deviceId }
        private val onConfirmClick: (MutableState<Boolean>, () -> Unit) -> Unit = { confirmedState, onConfirm ->
            confirmedState.value = true
            onConfirm()
        }
    }

    @Composable
    override fun invoke() {
        val devices = devices.devices
        val isConfirmed = confirmedState.value
        val content = DeviceListItemContent(this.devices, title, onSelect)
        VLazyLayout(
            items = devices,
            keyOf = deviceIdOf,
            content = { content(it) },
            actionEnabled = enabled,
            onAction = remember(onConfirm) { { onConfirmClick(confirmedState, onConfirm) } },
            false,
            false,
            showProgress = isConfirmed,
        )
    }
}

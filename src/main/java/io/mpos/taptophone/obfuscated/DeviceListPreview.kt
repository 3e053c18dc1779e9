/*
 * Renders the device selection list with fixed sample data (twenty generated devices, a search
 * query, capacity fifty) and no-op callbacks, so it needs no selection logic behind it.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.Composable
import java.util.Date

object DeviceListPreview {
  @Composable
  operator fun invoke() {
    DeviceSelectionWithDevices(
      state = PresentingState(
        searchQuery = "Pixel A",
        devices = (1..20).map {
          DeviceInfo(
            serialNumber = "Device${String.format("%04d", it)}",
            manufacturer = "Pixel 7A",
            modelName = "TAP_TO_PHONE_ANDROID",
            lastConnected = Date()
          )
        },
        capacity = 50
      ),
      query = "",
      onQueryChanged = this::onQueryChanged,
      onCancel = this::onCancel,
      onDeviceSelected = this::onDeviceSelected,
      onRetry = this::onRetry
    )
  }

  private fun onQueryChanged(
    query: String
  ) = Unit

  private fun onCancel() = Unit

  private fun onDeviceSelected(
    deviceSerialNumber: String
  ) = Unit

  private fun onRetry() = Unit
}

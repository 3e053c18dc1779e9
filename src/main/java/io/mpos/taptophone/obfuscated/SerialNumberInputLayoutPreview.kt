/*
 * Renders the serial number input layout with a plain Modifier and a change callback that discards
 * every entered value.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object SerialNumberInputLayoutPreview {
  @Composable
  operator fun invoke() {
    SerialNumberInputLayout(
      modifier = Modifier,
      onSerialNumberChanged = this::onSerialNumberChanged
    )
  }

  private fun onSerialNumberChanged(
    serialNumber: String
  ) = Unit
}

/*
 * Renders the serial number input layout with fixed sample data. It uses container padding, a
 * fixed serial, the invalid-characters error and callbacks that do nothing, so the layout appears
 * in its error state without live input.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import mpos.android.designsystem.theme.DefaultDimensions

object SerialNumberInputLambda2 {
    @Composable
    fun invoke() {
        showSerialNumberInputLayoutTemplate(
            modifier = Modifier.padding(DefaultDimensions.SPACING.container),
            serialNumber = "289349238",
            error = SerialNumberError.INVALID_CHARACTERS,
            onSerialNumberChanged = { text -> },
            onSerialNumberSubmitted = { },
            manufacturer = DeviceManufacturer()
        )
    }
}

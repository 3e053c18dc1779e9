/*
 * Renders the serial number input layout in a fixed state: padded container, empty input, no error
 * text, a default DeviceManufacturer, and check and cancel callbacks that do nothing.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import mpos.android.designsystem.theme.DefaultDimensions

object SerialNumberInputLambdas {
    @Composable
    fun Content() = showSerialNumberInputLayoutTemplate(
        modifier = Modifier.padding(DefaultDimensions.SPACING.container),
        serialNumberInput = "",
        serialNumberInputExceptionText = null,
        checkInputLambda = {},
        cancelInputLambda = {},
        deviceManufacturer = DeviceManufacturer()
    )
}

/*
 * Composable that renders the serial number input layout with fixed values: a constant input
 * string, no error, a new DeviceManufacturer and callbacks that do nothing.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import mpos.android.designsystem.theme.DefaultDimensions

/**
 * Lambda functions for serial number input UI
 */
object SerialNumberInputLambda {
    /**
     * Both callbacks ignore their input, so typing or dismissing changes nothing on screen.
     */
    val onValueChange: (String) -> Unit = { /* No-op */ }
    val onDismiss: () -> Unit = { /* No-op */ }
    
    @Composable
    operator fun invoke() {
        showSerialNumberInputLayoutTemplate(
            modifier = Modifier.padding(DefaultDimensions.SPACING.container),
            serialNumberInput = "123",
            serialNumberError = null,
            onSerialNoInputChange = SerialNumberInputLambda.onValueChange,
            onDismiss = SerialNumberInputLambda.onDismiss,
            deviceManufacturer = DeviceManufacturer()
        )
    }
}

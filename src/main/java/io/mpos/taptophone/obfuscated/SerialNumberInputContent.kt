/*
 * Renders the serial-number input screen as a composable lambda that takes padding and wires its
 * callbacks to the view model. The layout template reads the current serial number and check
 * result from the State objects passed in. Edits go through onSerialNumberChanged and confirmation
 * through onSubmitClicked.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mpos.android.designsystem.helper.state.SnackbarState
import mpos.android.designsystem.theme.DefaultDimensions

internal class SerialNumberInputContent(
    private val modifier: Modifier,
    private val snackbarState: State<SnackbarState>,
    private val viewModel: SerialNumberViewModel2,
    private val serialNumber: State<String>,
    private val uiState: State<SerialNumberError?>
) : @Composable() (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
                SerialNumberInputLayoutTemplate(
                    modifier = modifier
                        .fillMaxSize()
                        .padding(padding)
                        .padding(DefaultDimensions.SPACING.container),
                    serialNumber = serialNumber.value,
                    checkResult = uiState.value,
                    onNumberChange = { onSerialNumberChanged(viewModel, snackbarState, it) },
                    onConfirm = { onSubmitClicked(viewModel) },
                    deviceManufacturer = viewModel.deviceInfoProvider
                )
    }

    companion object {
        fun onSerialNumberChanged(viewModel: SerialNumberViewModel2, snackbarState: State<SnackbarState>, newValue: String) {
            // Each edit dismisses the current snackbar, and the input is stored uppercased, so
            // "ab1" becomes "AB1".
            snackbarState.value.dismiss()
            viewModel.serialNumberInput.value = newValue.uppercase()
        }

        fun onSubmitClicked(viewModel: SerialNumberViewModel2) {
            // Runs in viewModelScope, so the send is cancelled together with the view model.
            viewModel.viewModelScope.launch {
                StateChannelSender(viewModel).sendState()
            }
        }
    }
}

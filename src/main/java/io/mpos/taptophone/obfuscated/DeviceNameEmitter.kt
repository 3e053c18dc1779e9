/*
 * Asks the gateway of generateSerialNumberUseCase for a serial number and reports the result
 * through the view model. A success goes out as a DeviceSelectionFinished event, and a failure
 * replaces the screen state with an ErrorState whose details start collapsed.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.mutableStateOf

import io.mpos.taptophone.toTapToPhoneErrorType

internal class DeviceNameEmitter(private val viewModel: EnrollmentViewModel) {

    suspend fun emit() {

        viewModel.generateSerialNumberUseCase.invokeGateway()
            .onSuccess { serialNumber ->
                viewModel.mutableEvents.emit(DeviceSelectionFinished(serialNumber, true))
            }
            .onFailure { error ->
                viewModel.mutableState.value = ErrorState(
                    errorType = error.toTapToPhoneErrorType(),
                    originalMessage = error.message,
                    detailsExpanded = mutableStateOf(false)
                )
            }
    }
}

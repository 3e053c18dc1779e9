/*
 * Reacts to enrollment markers. On LoadingState it launches work in the view model's scope:
 * device-name emission or a reader-list refresh, chosen by the serial number input method.
 */
package io.mpos.taptophone.obfuscated

import androidx.lifecycle.viewModelScope

import io.mpos.taptophone.SerialNumberInputMethod

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class SerialNumberFlowCollector(
    private val method: SerialNumberInputMethod,
    private val viewModel: EnrollmentViewModel
) : FlowCollector<EnrollmentMarker> {
    override suspend fun emit(value: EnrollmentMarker) {
        // Every other marker is ignored.
        if (value is LoadingState) {
            if (method == SerialNumberInputMethod.AUTO_ASSIGN_NEW_SERIAL_NUMBER) {
                // launch returns at once, so emit never waits for this work to finish.
                viewModel.viewModelScope.launch { DeviceNameEmitter(viewModel).emit() }
            } else {
                viewModel.viewModelScope.launch { ReaderListRefreshAction(viewModel).refresh() }
            }
        }
    }

}

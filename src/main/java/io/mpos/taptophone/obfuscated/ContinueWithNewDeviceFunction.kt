/*
 * When invoked, launches a coroutine in the view model's scope that calls emit on a new
 * DeviceNameEmitter.
 */
package io.mpos.taptophone.obfuscated

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ContinueWithNewDeviceFunction(private val viewModel: EnrollmentViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            DeviceNameEmitter(viewModel).emit()
        }
    }
}

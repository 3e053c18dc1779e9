/*
 * Callable that launches EmitFlowLambda in viewModelScope, but only while the view model's state
 * is an ErrorState; in any other state it does nothing.
 */
package io.mpos.taptophone.obfuscated

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class ConfirmSelectionErrorFunction(private val viewModel: EnrollmentViewModel) : () -> Unit {

    override fun invoke() {
        if (viewModel.state.value is ErrorState) {
            // emit suspends, so it runs in viewModelScope.
            viewModel.viewModelScope.launch(block = EmitFlowLambda(viewModel))
        }
    }
}

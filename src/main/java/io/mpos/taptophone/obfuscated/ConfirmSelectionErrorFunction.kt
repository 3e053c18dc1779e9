package io.mpos.taptophone.obfuscated

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class ConfirmSelectionErrorFunction(private val viewModel: EnrollmentViewModel) : kotlin.jvm.functions.Function0<Unit> {

    override fun invoke() {
        // Only the error state is left; in any other state the call does nothing.
        if (viewModel.state.value is ErrorState) {
            // emit suspends, so it runs in viewModelScope; the cast requires state to be backed by
            // a MutableStateFlow.
            viewModel.viewModelScope.launch {
                (viewModel.state as MutableStateFlow).emit(EnterSerial())
            }
        }
    }
}

/*
 * Each invocation launches a new ReaderListRefreshAction in the view model's scope and returns at
 * once, without waiting for the refresh to finish.
 */
package io.mpos.taptophone.obfuscated

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal class LoadNextPageReference(
    private val viewModel: EnrollmentViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            ReaderListRefreshAction(viewModel).refresh()
        }
    }
}

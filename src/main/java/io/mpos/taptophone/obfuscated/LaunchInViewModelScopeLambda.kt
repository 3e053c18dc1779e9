/*
 * Launches updateLocalInformation on the view model's own scope, so invoke returns without waiting
 * and the work stops when that scope is cancelled.
 */
package io.mpos.taptophone.obfuscated

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchInViewModelScopeLambda(private val viewModel: CheckKernelAppMissingViewModel) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.viewModelScope.launch {
            viewModel.updateLocalInformation()
        }

    }
}

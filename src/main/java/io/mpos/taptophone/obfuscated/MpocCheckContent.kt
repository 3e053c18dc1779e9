/*
 * Chooses the content for the app check by view state. It shows the common processing layout while
 * checking, or the warning layout, whose action runs the check again.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class MpocCheckContent(
    private val viewModel: CheckKernelAppMissingViewModel
) {
    @Composable
    operator fun AnimatedContentScope.invoke(
        currentViewState: OperationMarker
    ) {
        when (currentViewState) {
            is Checking -> CommonProcessingLayout()
            is ShowingWarningState -> EnrollmentMpocAppCheckLayout {
                // Each press of the warning action starts a fresh update of the local information.
                startMpocCheck(viewModel)
            }
        }
    }
    private fun startMpocCheck(viewModel: CheckKernelAppMissingViewModel) {
        // Launched in viewModelScope, so the update outlives this composable and is cancelled only
        // when the view model is cleared.
        viewModel.viewModelScope.launch { viewModel.updateLocalInformation() }
    }
}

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
        // Only Checking and ShowingWarningState draw anything; any other marker renders nothing
        // here.
        when (currentViewState) {
            is Checking -> CommonProcessingLayout()
            is ShowingWarningState -> EnrollmentMpocAppCheckLayout {
                startMpocCheck(viewModel)
            }
        }
    }
    private fun startMpocCheck(viewModel: CheckKernelAppMissingViewModel) {
        viewModel.viewModelScope.launch {

            // Switch to Checking before validating, so the processing layout shows while the
            // kernel check runs.
            viewModel.updateOperationMarker(Checking)
            val validationResult = viewModel.linkKernelUseCase.invoke().validate()
            viewModel.updateLinkedKernelPackage(validationResult)

            // The three kernel errors keep the warning up so the user can retry. Any other result,
            // success included, navigates on.
            when (validationResult) {
                KernelNotInstalledError,
                KernelNotSignedError,
                WrongKernelVersionError ->
                    viewModel.updateOperationMarker(ShowingWarningState)
                else -> {
                    viewModel.emitEvent(NavigateToCheckContext)
                    // Reset to Idle after emitting navigation, so the marker no longer stays at
                    // Checking.
                    viewModel.updateOperationMarker(Idle)
                }
            }
        }
    }
}

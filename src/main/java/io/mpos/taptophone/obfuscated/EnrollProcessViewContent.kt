package io.mpos.taptophone.obfuscated

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Shows the layout for each enrollment state. Its callbacks enroll again or emit the view model's
 * events on viewModelScope.
 */
internal class EnrollProcessViewContent(
    private val viewModel: EnrollmentViewModel2,
    private val serialNumber: String,
    private val isNewDevice: Boolean,
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        currentViewState: EnrollmentState2,
    ) {
        when (currentViewState) {
            is EnrollingState -> CommonProcessingLayout()
            is MpocKernelAppAlreadyEnrolledClearRequired -> ClearMpocAppDataLayout({
                // Reads the serial number stored on the view model at click time, not the
                // constructor argument. Without a stored serial number, nothing is enrolled.
                val storedSerialNumber = viewModel.serialNumber
                if (storedSerialNumber != null) {
                    viewModel.viewModelScope.launch {
                        viewModel.enrollInBackground(storedSerialNumber, isNewDevice)
                    }
                }
            })

            is DisplaySerialNumber -> SerialNumberInfoView(
                currentViewState.serialNumber,
                {
                    (viewModel.enrollmentStateFlow.value as? DisplaySerialNumber)?.let { state ->
                        viewModel.viewModelScope.launch { EmitEventLambda(viewModel, state).emit() }
                    }
                })

            is EnrollmentSuccess -> EnrollmentSuccessLayout({
                // Re-reads the state when clicked. If it is no longer EnrollmentSuccess, the click
                // does nothing.
                val state = viewModel.enrollmentStateFlow.value
                if (state is EnrollmentSuccess) {
                    viewModel.viewModelScope.launch { viewModel.emitEnrollmentCompleted(state) }
                }
            }
            )

            is EnrollmentFailureState ->
                EnrollmentFailureLayout(
                    currentViewState.enrollmentError,
                    currentViewState.detailsExpanded.value,
                    { _: Boolean ->
                        val state = viewModel.enrollmentStateFlow.value
                        // Flips the flag on the current state object and ignores the Boolean
                        // argument.
                        if (state is EnrollmentFailureState) {
                            state.detailsExpanded.value =
                                !state.detailsExpanded.value
                        }
                    },
                    {
                        // Stores this screen's serial number on the view model, where a later
                        // ClearMpocAppData confirmation reads it.
                        viewModel.serialNumber = serialNumber
                        // enroll suspends, so it runs in a coroutine and the click handler does not
                        // wait for it.
                        viewModel.viewModelScope.launch {
                            viewModel.enrollInBackground(serialNumber, isNewDevice)
                        }
                    },
                    {
                        viewModel.viewModelScope.launch {
                            viewModel.enrollmentEvents.emit(NoOpImpl.INSTANCE)
                        }
                    },
                    true,
                )
        }
    }
}

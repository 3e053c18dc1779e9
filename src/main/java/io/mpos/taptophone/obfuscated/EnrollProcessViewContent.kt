package io.mpos.taptophone.obfuscated

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Shows the layout for each enrollment state. Its callbacks emit ClientInteraction events on
 * viewModelScope.
 */
class EnrollProcessViewContent(
    private val viewModel: EnrollmentViewModel2,
    private val serialNumber: String,
    private val hardwareChecked: Boolean,
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        currentViewState: EnrollmentState2,
    ) {
        when (currentViewState) {
            is EnrollingState -> CommonProcessingLayout()
            is MpocKernelAppAlreadyEnrolledClearRequired -> ClearMpocAppDataLayout({
                // Reads the values stored on the view model at click time, not the constructor
                // arguments. Without a stored serial number, nothing is emitted.
                val storedSerialNumber = viewModel.serialNumber
                val storedHardwareChecked = viewModel.hardwareChecked
                if (storedSerialNumber != null) {
                    viewModel.viewModelScope.launch {
                        viewModel.eventFlow.emit(
                            ClientInteraction.ClearMpocAppDataConfirmed(
                                serialNumber = storedSerialNumber,
                                hardwareChecked = storedHardwareChecked,
                            )
                        )
                    }
                }
            })

            is DisplaySerialNumber -> SerialNumberInfoView(
                currentViewState.serialNumber,
                {
                    (viewModel.enrollmentState.value as? DisplaySerialNumber)?.let { state ->
                        viewModel.viewModelScope.launch { viewModel.eventFlow.emit(
                            SerialNumberConfirmed(state.serialNumber),
                        ) }
                    }
                })

            is EnrollmentSuccess -> EnrollmentSuccessLayout({
                // Re-reads the state when clicked. If it is no longer EnrollmentSuccess, the click
                // does nothing.
                val state = viewModel.enrollmentState.value
                if (state is EnrollmentSuccess) {
                    viewModel.viewModelScope.launch { viewModel.eventFlow.emit(EnrollmentFinished(state.enrollmentToken.value)) }
                }
            }
            )

            is EnrollmentFailureState ->
                EnrollmentFailureLayout(
                    currentViewState.enrollmentError,
                    currentViewState.detailsExpanded.value,
                    { _: Boolean ->
                        val state = viewModel.enrollmentState.value
                        // Flips the flag on the current state object and ignores the Boolean
                        // argument.
                        if (state is EnrollmentFailureState) {
                            state.detailsExpanded.value =
                                !state.detailsExpanded.value
                        }
                    },
                    {
                        val hardwareCheckPassed = viewModel.hardwareCheckPassed
                        // Stores this dialog's values on the view model, where a later
                        // ClearMpocAppData confirmation reads them.
                        viewModel.serialNumber = serialNumber
                        viewModel.hardwareChecked = hardwareChecked
                        // stays set only while the hardware is still checked
                        viewModel.hardwareCheckPassed = hardwareChecked && hardwareCheckPassed
                        // emit suspends, so it runs in a coroutine and the click handler does not
                        // wait for it.
                        viewModel.viewModelScope.launch {
                            viewModel.eventFlow.emit(ClientInteraction.SerialNumberDialogChanged(
                                serialNumber = serialNumber,
                                hardwareChecked = hardwareChecked,
                            ))
                        }
                    },
                    {
                        viewModel.viewModelScope.launch {
                            viewModel.eventFlow.emit(ClientInteraction.RestartEnrollment)
                        }
                    },
                    true,
                )
        }
    }
}

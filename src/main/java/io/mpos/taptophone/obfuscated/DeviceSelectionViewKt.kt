package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import io.mpos.taptophone.EnrollmentErrorType
import io.mpos.taptophone.EnrollmentStep
import io.mpos.taptophone.InternalTapToPhoneUiConfiguration
import io.mpos.taptophone.SerialNumberInputMethod

@Composable
fun DeviceSelectionView(
    configuration: InternalTapToPhoneUiConfiguration? = InternalTapToPhoneUiConfiguration(),
    method: SerialNumberInputMethod? = SerialNumberInputMethod.DEVICE_LIST,
    onComplete: (String, Boolean) -> Unit,
    onFailure: () -> Unit,
) {
    val viewModel: DeviceSelectionViewModel = viewModel(factory = DeviceSelectionViewModelFactory)

    // Reports the selection result back to the caller
    LaunchedEffect(viewModel) {
        viewModel.observeSelection(onComplete = onComplete, onFailure = onFailure)
    }

    // Keyed on the view model, so devices load once per instance rather than on every
    // recomposition.
    LaunchedEffect(viewModel) {
        viewModel.loadDevices(method)
    }

    TapToPhoneTheme(configuration) {
        val errorState = viewModel.errorState
        // Any error state replaces the device list entirely, and closing the failure layout calls
        // retry.
        if (errorState != null) {
            DeviceSelectionErrorView(errorState, viewModel::retry)
        } else {
            DeviceSelectionContent(viewModel)
        }
    }
}

@Composable
private fun DeviceSelectionErrorView(state: ErrorState, onClose: () -> Unit) {
    // Errors from this view are always mapped and labelled as the FETCH_ENROL_INFO step.
    val step = EnrollmentStep.FETCH_ENROL_INFO
    val failureState = EnrollmentFailureState(
        EnrollmentErrorType.mapFromTapToPhoneServiceError(state.errorType, step),
        step.toString(),
        message = state.message,
    )
    // The details toggle flips the shared showDetails state, and the empty lambda action does
    // nothing.
    EnrollmentFailureLayout(
        failureState,
        state.showDetails.value,
        { state.showDetails.value = !state.showDetails.value },
        {},
        onClose,
        false,
    )
}

package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import io.mpos.taptophone.InternalTapToPhoneUiConfiguration

@Composable
fun EnrollProcessView(
    configuration: InternalTapToPhoneUiConfiguration = InternalTapToPhoneUiConfiguration(),
    serialNumber: String,
    isNewDevice: Boolean,
    allowUpdate: Boolean,
    onSuccess: () -> Unit,
    onFailure: () -> Unit,
) {
    // The view model comes from the current store owner, so recomposition reuses the same
    // instance.
    val viewModel = viewModel<EnrollmentViewModel2>(
        factory = TapToPhoneViewModelFactory3
    )

    // Forwards the enrollment outcome to the matching callback.
    LaunchedEffect(viewModel) {
        // receiveAsFlow takes each event once. This effect restarts only when the view model
        // instance changes.
        SharedFlowCollectingLambda(viewModel, onSuccess, onFailure)()
    }

    // Resubmits only when serialNumber or isNewDevice changes. A new allowUpdate alone does not
    // restart it.
    LaunchedEffect(serialNumber, isNewDevice) {
        SerialNumberSubmitAction(viewModel, serialNumber, isNewDevice, allowUpdate).submit()
    }
    TapToPhoneTheme(configuration) {
        EnrollProcessContent(viewModel, serialNumber, isNewDevice)()
    }
}

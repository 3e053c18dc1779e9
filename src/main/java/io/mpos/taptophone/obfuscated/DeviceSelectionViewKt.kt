/*
 * Compose entry point for choosing a device serial number during enrollment. One
 * EnrollmentViewModel is shared by two launched effects and the rendered content. One effect
 * passes outcomes to onComplete or onFailure. The other collects serial numbers using the chosen
 * input method. The error view turns an ErrorState into an enrollment failure for the
 * enrolment-info fetch step.
 */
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
    configuration: InternalTapToPhoneUiConfiguration = InternalTapToPhoneUiConfiguration(),
    method: SerialNumberInputMethod = SerialNumberInputMethod.DEVICE_LIST,
    onComplete: (String, Boolean) -> Unit,
    onFailure: () -> Unit,
) {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so recomposition
    // reuses it instead of creating a new one.
    val viewModel: EnrollmentViewModel = viewModel(factory = TapToPhoneViewModelFactory)

    // Reports the selection result back to the caller
    LaunchedEffect(viewModel) {
        CollectFlowLambda2(viewModel, onFailure, onComplete).collect()
    }

    // Keyed on viewModel, so this effect restarts only when a different view model instance
    // arrives.
    LaunchedEffect(viewModel) {
        SerialNumberCollector(viewModel, method).collectState()
    }

    TapToPhoneTheme(configuration) {
        // DeviceSelectionContent4(viewModel) yields a composable that is invoked right away inside
        // the theme.
        DeviceSelectionContent4(viewModel)()
    }
}

@Composable
internal fun DeviceSelectionErrorView(state: ErrorState, onClose: () -> Unit) {
    // Every error shown here is attributed to FETCH_ENROL_INFO, whose string form also serves as
    // the step name.
    val step = EnrollmentStep.FETCH_ENROL_INFO
    // Translates the service error type into an EnrollmentErrorType for that step and passes the
    // original message on as originalError.
    val failureState = EnrollmentError(
        EnrollmentErrorType.mapFromTapToPhoneServiceError(state.errorType, step),
        step.toString(),
        originalError = state.originalMessage,
    )
    // The details toggle flips the shared detailsExpanded state, and the empty lambda action does
    // nothing.
    EnrollmentFailureLayout(
        failureState,
        state.detailsExpanded.value,
        { state.detailsExpanded.value = !state.detailsExpanded.value },
        {},
        onClose,
        false,
    )
}

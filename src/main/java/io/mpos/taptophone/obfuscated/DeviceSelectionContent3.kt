/*
 * Draws the device-selection step of enrollment for the state passed in: a progress layout while
 * loading, an error view, or the device list. The list also shows the serial number currently
 * selected in the view model. Every user action, whether confirming after an error, selecting a
 * device, loading the next page or either continue path, is wrapped in a function object built
 * around the same viewModel.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState

/**
 * viewModel is passed to every callback created in invoke.
 */
internal class DeviceSelectionContent3(
    private val viewModel: EnrollmentViewModel,
    private val viewState: State<EnrollmentMarker>,
) {
    /**
     * The presenting branch reads currentViewState, not viewState.value, and it collects
     * serialNumber during composition so selection changes recompose the list.
     */
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        currentViewState: EnrollmentMarker
    ) {
        when (currentViewState) {
            is LoadingState ->
                CommonProcessingLayout()
            is ErrorState ->
                DeviceSelectionErrorView(
                    currentViewState,
                    ConfirmSelectionErrorFunction(viewModel),
                )
            is Presenting ->
                DeviceSelectionWithDevices(
                    currentViewState,
                    viewModel.serialNumber.collectAsState().value,
                    OnSelectDeviceFunction(viewModel),
                    LoadNextPageReference(viewModel),
                    ContinueWithSelectedDeviceFunction(viewModel),
                    ContinueWithNewDeviceFunction(viewModel)
                )
        }
    }
}

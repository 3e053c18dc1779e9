package io.mpos.taptophone.obfuscated

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState

internal class DeviceSelectionContent3(
    private val viewModel: EnrollmentViewModel,
    private val viewState: State<DeviceSelectionViewState>,
) {
    /**
     * The presenting branch reads viewState.value instead of currentViewState, and it collects
     * serialNumber during composition so selection changes recompose the list.
     */
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        currentViewState: DeviceSelectionViewState
    ) {
        when (currentViewState) {
            is LoadingState ->
                CommonProcessingLayout()
            is ErrorState ->
                showDeviceSelectionError(
                    currentViewState,
                    viewModel::confirmSelectionError,
                )
            is PresentingState ->
                DeviceSelectionWithDevices(
                    viewState.value as PresentingState,
                    viewModel.serialNumber.collectAsState().value,
                    viewModel::onSelectDevice,
                    viewModel::loadNextPage,
                    viewModel::continueWithSelectedDevice,
                    viewModel::continueWithNewDevice
                )
        }
    }
}

package io.mpos.taptophone.obfuscated

private suspend fun CheckKernelAppMissingViewModel.updateLocalInformation() {
    uiState.value = Checking

    val state = checkKernelAppMissingUseCase.checkKernelApp()

    // Only a missing kernel app shows the warning. Every other state navigates home.
    if (state is AppNotInstalled) {
        uiState.value = ShowingWarningState
    } else {
        events.emit(CheckKernelAppMissingViewModel.Event.HomeNavigation)
    }
}

/*
 * Shows the checking state, then asks whether the kernel app is installed. AppNotInstalled shows a
 * warning; any other result emits home navigation.
 */
package io.mpos.taptophone.obfuscated

internal suspend fun CheckKernelAppMissingViewModel.updateLocalInformation() {
    uiState.value = Checking.INSTANCE

    val state = checkKernelAppMissingUseCase.checkKernelApp()

    if (state is AppNotInstalled) {
        uiState.value = ShowingWarningState.INSTANCE
    } else {
        events.emit(HomeNavigation.INSTANCE)
    }
}

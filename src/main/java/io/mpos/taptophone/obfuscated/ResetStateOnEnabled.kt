package io.mpos.taptophone.obfuscated

internal class ResetStateOnEnabled(
    private val viewModel: TapToPhoneFeature
) {
    /**
     * Moves a stopped state to cancelled when it gets disabled
     * @param enabled [Boolean]
     */
    suspend operator fun invoke(enabled: Boolean) {
        // Only StoppedState with enabled false changes. Every other combination leaves the state
        // untouched.
        if (viewModel.state.value == StoppedState.INSTANCE && !enabled) {
            viewModel.state.value = CancelledState.INSTANCE
        }
    }
}

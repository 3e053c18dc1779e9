package io.mpos.taptophone.obfuscated

internal class ResetStateOnEnabled(
    private val feature: TapToPhoneFeature
) {
    /**
     * Moves a stopped state to cancelled when it gets disabled
     * @param enabled [Boolean]
     */
    suspend operator fun invoke(enabled: Boolean) {
        // Only StoppedState with enabled false changes. Every other combination leaves the state
        // untouched.
        if (feature.state.value == StoppedState.INSTANCE && !enabled) {
            feature.state.value = CancelledState.INSTANCE
        }
    }
}

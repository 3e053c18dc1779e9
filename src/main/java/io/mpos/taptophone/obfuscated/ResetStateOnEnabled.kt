package io.mpos.taptophone.obfuscated

internal class ResetStateOnEnabled(
    private val feature: TapToPhoneFeature
) {
    /**
     * Moves the enrolled state to not enrolled when it gets disabled
     * @param enabled [Boolean]
     */
    suspend operator fun invoke(enabled: Boolean) {
        // Only EnrolledSessionState with enabled false changes. Every other combination leaves the state
        // untouched.
        if (feature.state.value == EnrolledSessionState.INSTANCE && !enabled) {
            feature.state.value = NotEnrolledSessionState.INSTANCE
        }
    }
}

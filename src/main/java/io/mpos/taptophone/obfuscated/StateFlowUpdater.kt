package io.mpos.taptophone.obfuscated

import kotlinx.coroutines.flow.firstOrNull

/**
 * Sets the feature's state to [EnrolledSessionState] if the first value of [enrolled] is true,
 * otherwise to [NotEnrolledSessionState].
 */
internal class StateFlowUpdater(
    private val feature: TapToPhoneFeature,
    private val enrolled: WrappedFlow,
) {
    suspend fun update() {
        // Only the first emission is read; false, or a flow that ends empty and gives null, both
        // yield NotEnrolledSessionState.
        feature.state.value = when (enrolled.firstOrNull()) {
            true -> EnrolledSessionState.INSTANCE
            else -> NotEnrolledSessionState.INSTANCE
        }
    }
}

package io.mpos.taptophone.obfuscated

import kotlinx.coroutines.flow.firstOrNull

/**
 * Sets the feature's state to [StoppedState] if the first value of [stopped] is true,
 * otherwise to [CancelledState].
 */
internal class StateFlowUpdater(
    private val feature: TapToPhoneFeature,
    private val stopped: WrappedFlow,
) {
    suspend fun update() {
        // Only the first emission is read; false, or a flow that ends empty and gives null, both
        // yield CancelledState.
        feature.state.value = when (stopped.firstOrNull()) {
            true -> StoppedState.INSTANCE
            else -> CancelledState.INSTANCE
        }
    }
}

package io.mpos.taptophone.obfuscated

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that emits [DeviceSelectionFailed] into the shared events of [EnrollmentViewModel].
 */
internal class EmitFlowLambda(
    private val viewModel: EnrollmentViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused, and the event is emitted on the calling coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableEvents.emit(DeviceSelectionFailed.INSTANCE)
    }
}

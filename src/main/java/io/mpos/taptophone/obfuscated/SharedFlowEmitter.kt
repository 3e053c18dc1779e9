/*
 * Emits the SharedFlowSignal object into a shared flow, suspending while the flow's emit waits.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.coroutines.flow.MutableSharedFlow

class SharedFlowEmitter(
    private val hub: MutableSharedFlow<Any>
) {
    suspend fun emitNoOp() {
        hub.emit(SharedFlowSignal)
    }
}

/*
 * Holds resume state for TransactionStateCollector.emit: the saved result, a state label, and the
 * flow, last state and collector in progress. invokeSuspend re-enters emit with null.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.coroutines.flow.FlowCollector

internal class FlowEmitContinuation(
    private val sourceFlow: TransactionStateCollector
) {
    var result: Any? = null
    var label: Int = 0
    var currentFlow: TransactionStateCollector? = null
    var lastResult: BaseTransactionState? = null
    var collector: FlowCollector<*>? = null

    // Stores the result, flags the continuation as resumed and re-enters emit
    suspend fun invokeSuspend(result: Any?): Any? {
                    this.result = result
                    label = label or Int.MIN_VALUE
                    return sourceFlow.emit(null)
    }
}

package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.TransactionParameters
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each BaseTransactionHandler with the same parameters and forwards the result one for one,
 * in arrival order.
 */
internal class MappingFlowCollector(
    private val collector: FlowCollector<BaseTransactionState>,
    private val parameters: TransactionParameters
) : FlowCollector<BaseTransactionHandler> {
    override suspend fun emit(value: BaseTransactionHandler) {
        val transactionState = TransactionMapper2.toTransactionState(value, parameters)
        collector.emit(transactionState)
    }
}

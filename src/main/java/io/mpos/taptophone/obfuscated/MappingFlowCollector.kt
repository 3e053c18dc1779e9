package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.TransactionParameters
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each VacTransactionEvent with the same parameters and forwards the result one for one,
 * in arrival order.
 */
internal class MappingFlowCollector(
    private val collector: FlowCollector<BaseTransactionState>,
    private val parameters: TransactionParameters
) : FlowCollector<VacTransactionEvent> {
    override suspend fun emit(value: VacTransactionEvent) {
        val transactionState = TransactionMapper2.toTransactionState(value, parameters)
        collector.emit(transactionState)
    }
}

package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.TapToPhoneTransactionStatus

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that maps [BaseTransactionState] to [TapToPhoneTransactionStatus]
 */
internal class TransactionStatusCollector(
    private val collector: FlowCollector<TapToPhoneTransactionStatus>,
    private val mapper: TapToPhoneProviderImpl
) : FlowCollector<BaseTransactionState> {

    /**
     * Implements the core functionality: mapping and emitting.
     */
    override suspend fun emit(value: BaseTransactionState) {
        // Each summary is mapped and passed on in arrival order; emit suspends until the
        // downstream collector accepts it.
        collector.emit(mapper.toTransactionStatus(value))
    }
}

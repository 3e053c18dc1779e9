/*
 * Adapts a collector of public statuses so it can receive internal transaction states. Each
 * emitted state is converted by the provider's toTransactionStatus and passed downstream in the
 * same order.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.TapToPhoneTransactionStatus

import kotlinx.coroutines.flow.FlowCollector

internal class TransactionStatusCollector2(
    private val downstream: FlowCollector<TapToPhoneTransactionStatus>,
    private val mapper: TapToPhoneProviderImpl,
) : FlowCollector<BaseTransactionState> {
    override suspend fun emit(value: BaseTransactionState) {
        val mergedState = mapper.toTransactionStatus(value)
        downstream.emit(mergedState)
    }
}

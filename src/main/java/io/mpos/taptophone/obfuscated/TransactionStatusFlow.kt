/*
 * Calls finalizeWithSignature on the provider's feature with a null signature, converts the
 * resulting state into a transaction status, and emits that single status to the collector.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.TapToPhoneTransactionStatus
import kotlinx.coroutines.flow.FlowCollector

internal class TransactionStatusFlow(private val provider: TapToPhoneProviderImpl) {
    suspend operator fun invoke(collector: FlowCollector<TapToPhoneTransactionStatus>) {
        val state = provider.feature.finalizeWithSignature(null)
        val status = provider.toTransactionStatus(state)
        collector.emit(status)
    }
}

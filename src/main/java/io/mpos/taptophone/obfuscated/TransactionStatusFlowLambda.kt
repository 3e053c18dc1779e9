/*
 * Flow body that finalizes the transaction with the captured signature, converts the resulting
 * state into a TapToPhoneTransactionStatus and emits exactly that one status.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.TapToPhoneTransactionStatus
import kotlinx.coroutines.flow.FlowCollector

internal class TransactionStatusFlowLambda(
    private val provider: TapToPhoneProviderImpl,
    private val signature: ByteArray
) : suspend (FlowCollector<TapToPhoneTransactionStatus>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<TapToPhoneTransactionStatus>
    ) {
        // If finalization throws, nothing is emitted and the exception reaches the flow's
        // collector.
        val state = provider.feature.finalizeWithSignature(signature)
        val status = provider.toTransactionStatus(
            state
        )
        collector.emit(status)
    }
}

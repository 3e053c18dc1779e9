package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.TapToPhoneTransactionStatus
import kotlinx.coroutines.flow.FlowCollector

internal class TransactionStatusFlowLambda(
    private val transactionProcessor: TapToPhoneProviderImpl,
    private val requestBytes: ByteArray
) : suspend (FlowCollector<TapToPhoneTransactionStatus>) -> Unit {
    /**
     * Emits exactly one status, built from the finalized response; if finalizing throws, the flow
     * fails without emitting anything.
     */
    override suspend fun invoke(
        collector: FlowCollector<TapToPhoneTransactionStatus>
    ) {
        val finalResponseBytes = transactionProcessor.feature.finalizeWithSignature(requestBytes)
        val status = transactionProcessor.toTransactionStatus(
            finalResponseBytes
        )
        collector.emit(status)
    }
}

/*
 * Wraps a flow of TransactionResponseMessage values so that invoking it collects them into a
 * VacTransactionEvent collector, through a KicTransactionResponseCollector built from that
 * collector and the gateway.
 */
package io.mpos.taptophone.obfuscated

import com.visa.kic.sdk.common.ipc.TransactionResponseMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CollectFlowLambda  (private val transactionMessages: Flow<TransactionResponseMessage>,
                                   private val gateway: KicGateway
    ) {

        /**
         * Every TransactionResponseMessage is collected through KicTransactionResponseCollector, together
         * with collector and gateway.
         */
        suspend operator fun invoke(collector: FlowCollector<VacTransactionEvent>) {
            // A new wrapper collector is created on each invoke, and collect suspends until the
            // upstream flow completes or fails.
            transactionMessages.collect(KicTransactionResponseCollector(collector, gateway))
        }

}

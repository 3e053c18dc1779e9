package io.mpos.taptophone.obfuscated

import com.visa.kic.sdk.common.ipc.TransactionResponseMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CollectFlowLambda  (private val taskLoaderFlow: Flow<TransactionResponseMessage>,
                                   private val target: KicGateway
    ) {

        /**
         * Every TransactionResponseMessage is collected through KicTransactionResponseCollector, together
         * with collector and target.
         */
        suspend operator fun invoke(collector: FlowCollector<VacTransactionEvent>) {
            taskLoaderFlow.collect(KicTransactionResponseCollector(collector, target))
        }

}

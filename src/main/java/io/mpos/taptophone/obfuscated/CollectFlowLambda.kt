package io.mpos.taptophone.obfuscated

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CollectFlowLambda  (private val taskLoaderFlow: Flow<AgreementOutcome>,
                                   private val target: KicGateway
    ) {

        /**
         * Every AgreementOutcome is collected through KicTransactionResponseCollector, together
         * with collector and target.
         */
        suspend operator fun invoke(collector: FlowCollector<Agreement>) {
            taskLoaderFlow.collect(KicTransactionResponseCollector(collector, target))
        }

}

/*
 * Voids a transaction that is waiting for a signature and emits the resulting state to a flow
 * collector. collect records a start-void metric and runs the void call through
 * CalculateOutcomeLambda. On success it records voided and transaction metrics and emits
 * TransactionCompleted. On failure it logs, drops pending metrics and emits TransactionErrorState.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.TapToPhoneError
import io.mpos.taptophone.logger.logError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class CancelSignatureCollector(
    private val featureOwner: TapToPhoneFeature,
    private val state: WaitingForSignature
) {
    suspend fun collect(collector: FlowCollector<BaseTransactionState>) {
        featureOwner.metricsGateway.enqueueMetric(TransactionEvents.startVoidEvent)
        val paymentServerGateway = featureOwner.paymentServerGateway
        // The void call runs in the payment gateway scope's coroutine context, and
        // CalculateOutcomeLambda hands back thrown errors other than cancellation as a Failure.
        when (val outcome = withContext(paymentServerGateway.scope.coroutineContext) {
            CalculateOutcomeLambda {
                VoidTransactionLambda(
                    paymentServerGateway,
                    state.sessionId,
                    receiptSettings = (featureOwner.deviceGateway as LocaleProvider).currentLocale()
                        .createLocaleInfo()
                ).invoke()
            }.invoke()
        }) {
            is SuccessResult -> {
                val merchantId: String = featureOwner.authGateway.getMerchantId()
                // Suspends until transactionFlow yields a value, then reads the serial number from
                // that first value only.
                val deviceSerialNumber: String = featureOwner.transactionFlow.first().enrolledSerialNumber
                featureOwner.metricsGateway.enqueueMetric(TransactionEvents.transactionVoidedEvent)
                val event = TransactionMetrics(
                    outcome.data.identifier,
                    outcome.data.sessionIdentifier,
                    outcome.data.status.name,
                    merchantId,
                    deviceSerialNumber,
                    emptyList(),
                )
                featureOwner.metricsGateway.enqueueMetric(event)
                collector.emit(TransactionCompleted(outcome.data))
            }
            is Failure -> {
                logError(
                    "TapToPhoneFeature",
                    "Error while trying to cancel waiting for signature on transaction ${state.transactionId}: ${outcome.error}"
                )
                // Clearing on failure drops every metric still queued, which can include the
                // start-void event enqueued above.
                featureOwner.metricsGateway.pendingMetrics.clear()
                // The cast assumes the failure carries a TapToPhoneError; any other error type
                // throws here.
                collector.emit(TransactionErrorState(outcome.error as TapToPhoneError))
            }
        }
    }
}

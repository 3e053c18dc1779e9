package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.logger.logError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class CancelSignatureCollector(
    private val featureOwner: TapToPhoneFeature,
    private val request: WaitingForSignature
) {
    suspend fun collect(collector: FlowCollector<BaseReceiptPrinter>) {
        featureOwner.metricsGateway.enqueueMetric(TransactionEvents.startVoidEvent)
        val paymentServerGateway = featureOwner.paymentServerGateway
        // CalculateOutcomeLambda turns call errors into Failure, so only the steps after it can
        // throw here.
        when (val outcome = withContext(paymentServerGateway.coroutineScope.coroutineContext) {
            CalculateOutcomeLambda {
                VoidTransactionLambda(
                    paymentServerGateway = paymentServerGateway,
                    request.transactionReference,
                    receiptSettings = (featureOwner.deviceGateway as LocaleProvider).currentLocale()
                        .createLocaleInfo()
                ).invoke()
            }.invoke()
        }) {
            is Outcome.Success -> {
                val merchantId: String = featureOwner.authGateway.authProvider.getCurrentMerchantId()
                // Expects the current transaction state to be a MerchantProfile; any other state
                // throws ClassCastException outside the outcome handling.
                val deviceSerialNumber: String = (featureOwner.getTransactionFlow().first() as MerchantProfile).enrolledSerialNumber
                featureOwner.metricsGateway.enqueueMetric(TransactionEvents.transactionVoidedEvent)
                // The session identifier goes into the track2 field and the status name into the
                // outcome message; no per-step events are attached.
                val event: TransactionStateEvent.TransactionEventsData = TransactionStateEvent.TransactionEventsData(
                    transactionId = outcome.data.identifier,
                    transactionTrack2Data = outcome.data.sessionIdentifier,
                    finalOutcomeMessage = outcome.data.status.name,
                    merchantId = merchantId,
                    deviceSerialNumber = deviceSerialNumber,
                    transactionEvent = emptyList(),
                )
                featureOwner.metricsGateway.enqueueMetric(event)
                collector.emit(TransactionCompleted(outcome.data))
            }
            is Outcome.Failure -> {
                logError(
                    "TapToPhoneFeature",
                    "Error while trying to cancel waiting for signature on transaction ${request.transactionId}: ${outcome.error}"
                )
                (featureOwner.metricsGateway as MetricsGatewayImpl).pendingMetrics.clear()
                collector.emit(TransactionErrorState(outcome.error))
            }
        }
    }
}

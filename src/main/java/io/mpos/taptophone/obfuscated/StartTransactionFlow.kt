/*
 * Gates a transaction attempt on the feature's session state, the enrolled merchant and the
 * requested currency. At the first failed check it emits a TransactionErrorState and returns. When
 * every check passes it moves feature.state to TransactingState and asks vacGateway to start the
 * transaction with the enrolled serial number and merchant. It then relays the mapped event stream
 * to the collector until emitFilter stops it. A failed start enqueues the end metrics, puts the
 * state back to EnrolledSessionState and emits a mapped error. The state written here is what the
 * next attempt's precondition check reads.
 */
package io.mpos.taptophone.obfuscated

import android.app.Activity
import io.mpos.taptophone.TapToPhoneError
import io.mpos.taptophone.TapToPhoneErrorType
import io.mpos.taptophone.TransactionParameters
import io.mpos.taptophone.logger.logDebug
import io.mpos.taptophone.logger.logTrace
import io.mpos.taptophone.obfuscated.TransactionEvents.createMessage
import io.mpos.taptophone.obfuscated.TransactionEvents.onDeviceProcessEndEvent
import io.mpos.taptophone.obfuscated.TransactionEvents.onDeviceProcessStartEvent
import io.mpos.taptophone.obfuscated.TransactionEvents.processEndEvent
import io.mpos.taptophone.obfuscated.TransactionEvents.processInfoEvent
import io.mpos.taptophone.obfuscated.TransactionEvents.startProcessingEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformWhile

/**
 * The main transaction flow. This orchestrates the events from VAC and converts them to
 * [BaseTransactionState] states; collecting it runs one transaction attempt.
 */
internal class StartTransactionFlow(
    private val feature: TapToPhoneFeature,
    private val parameters: TransactionParameters,
    private val activity: Activity,
    private val isPayByLinkEnabled: Boolean,
    private val isRetry: Boolean = false,
) : Flow<BaseTransactionState> {

    /**
     * Every collection reruns the whole check-and-start sequence with the given collector, so
     * collecting twice makes two attempts.
     */
    override suspend fun collect(collector: FlowCollector<BaseTransactionState>) = invoke(collector)

    suspend operator fun invoke(
        fc: FlowCollector<BaseTransactionState>,
    ) {
        // Any metrics still pending from before are discarded, so startProcessingEvent is the
        // first metric queued for this attempt.
        feature.metricsGateway.pendingMetrics.clear()
        feature.metricsGateway.enqueueMetric(startProcessingEvent)
        logTrace("TapToPhoneFeature", "Starting transaction")
        feature.metricsGateway.enqueueMetric(
            TransactionTracePoint(
                TraceCategory.TRANSACTION_PROCESS,
                EventPhase.EVENT,
                "Checking pre conditions",
            ),
        )
        // Only EnrolledSessionState maps to null and lets the transaction go ahead; every other state
        // becomes an error.
        when (feature.state.value) {
            EnrollingSessionState.INSTANCE -> TapToPhoneError(
                TapToPhoneErrorType.Busy,
                "Tap to Phone is enrolling at the moment",
            )

            NotEnrolledSessionState.INSTANCE -> TapToPhoneError(
                TapToPhoneErrorType.DeviceNotEnrolled,
                "Device is not enrolled",
            )

            is WaitingForSignature,
            is TransactingState,
            -> TapToPhoneError(
                TapToPhoneErrorType.Busy,
                "Tap to Phone is already transacting at the moment",
            )

            // EnrolledSessionState (the session states are Java classes, so the when needs else)
            else -> null
        }?.run {
            // `this` is the TapToPhoneError chosen above. Returning here leaves feature.state
            // unchanged, so a busy or unenrolled session keeps its state.
            logTrace("TapToPhoneFeature", "Not possible to transact $this")
            fc.emit(TransactionErrorState(this))
            return
        }
        feature.metricsGateway.enqueueMetric(
            TransactionTracePoint(
                TraceCategory.TRANSACTION_PROCESS,
                EventPhase.EVENT,
                "Transaction pre condition successfully checked",
            ),
        )
        logTrace("TapToPhoneFeature", "Transaction pre condition successfully checked")

        // Suspends until transactionFlow yields a profile and uses only that first value. first()
        // throws NoSuchElementException if the flow completes without emitting anything.
        val profileInformation = feature.transactionFlow.first()

        feature.metricsGateway.enqueueMetric(
            TransactionTracePoint(
                TraceCategory.TRANSACTION_PROCESS,
                EventPhase.EVENT,
                "Checking enrolled merchant",
            ),
        )

        // If the signed-in merchant "A" differs from the enrolled merchant "B", a
        // merchant-mismatch error is emitted and the attempt ends before any state change.
        if (feature.authGateway.getMerchantId() != profileInformation.merchantId) {
            fc.emit(
                TransactionErrorState(
                    TransactionMapper2.merchantMismatchError(
                        feature.authGateway.getMerchantId(),
                        profileInformation.merchantId,
                    ),
                ),
            )
            feature.metricsGateway.enqueueMetric(
                processInfoEvent(
                    "Merchant mismatch detected ${feature.authGateway.getMerchantId()} != ${profileInformation.merchantId}",
                ),
            )
            // The error has already reached the collector; the metric only records the two IDs
            // that were compared.
            return
        }

        feature.metricsGateway.enqueueMetric(
            processInfoEvent("Checking currency ${parameters.currency}"),
        )

        // A currency passes only if the profile's currencies contain it exactly, so an empty list
        // rejects every currency.
        if (!profileInformation.currencies.contains(parameters.currency)) {
            fc.emit(
                TransactionErrorState(
                    TransactionMapper2.unsupportedCurrencyError(parameters.currency, profileInformation.currencies),
                ),
            )
            feature.metricsGateway.enqueueMetric(
                processInfoEvent("Currency mismatch detected ${parameters.currency} not in ${profileInformation.currencies}"),
            )
            return
        }
        val serialNumber = profileInformation.enrolledSerialNumber
        if (!profileInformation.currencies.contains(parameters.currency)) {
            fc.emit(
                TransactionErrorState(
                    TransactionMapper2.unsupportedCurrencyError(parameters.currency, profileInformation.currencies),
                ),
            )
            return
        }
        // Tags the message with the enrolled serial number and vacGateway.platform, the same pair
        // used for the failure message below.
        feature.metricsGateway.enqueueMetric(
            createMessage(
                serialNumber,
                feature.vacGateway.platform,
                "INFO",
                "Starting a new transaction",
            ),
        )
        // From here on, the precondition check of any other attempt reports Busy until the state
        // is reset, as the Failure branch does.
        feature.state.value =
            TransactingState(parameters = parameters)
        logDebug(
            "TapToPhoneFeature",
            "Transacting with ID: $serialNumber",
        )

        feature.metricsGateway.pendingMetrics.clear()
        feature.metricsGateway.enqueueMetric(onDeviceProcessStartEvent)

        // deviceGateway is cast to LocaleProvider, which throws ClassCastException if it does not
        // implement that type.
        val result = feature.vacGateway.startTransaction(
            activity,
            parameters,
            serialNumber,
            profileInformation.merchantId,
            (feature.deviceGateway as LocaleProvider).currentLocale().createLocaleInfo(),
            isPayByLinkEnabled,
        )

        when (result) {
            is SuccessResult -> {
                // Each event is first passed to the save lambda, then mapped by TransactionFlow.
                // Collection stops after the first element for which emitFilter returns false.
                fc.emitAll(
                    TransactionFlow(
                        ParameterizedFlow2(
                            result.data
                                .onEach(StoreUpdateLambda(feature, serialNumber)),
                            parameters,
                            feature,
                            serialNumber,
                            fc,
                            activity,
                            isPayByLinkEnabled,
                            isRetry,
                        ),
                        profileInformation,
                        parameters,
                    )
                        .transformWhile {
                            // Ending the transform also cancels the upstream event flow, so
                            // StoreUpdateLambda and TransactionFlow see no later events.
                            emitFilter(it)
                        },
                )

                // Reached when the relayed flow completes or emitFilter stops it; an exception
                // from the flow propagates past this line instead.
                logDebug("TapToPhoneFeature", "Transaction flow completed")
            }

            is Failure -> {
                // This cast throws ClassCastException if startTransaction fails with any error
                // type other than VacTransactionError.
                val error = result.error as VacTransactionError
                // Closes the two phases opened by startProcessingEvent and
                // onDeviceProcessStartEvent, since the attempt ends here.
                feature.metricsGateway.enqueueMetric(onDeviceProcessEndEvent)
                feature.metricsGateway.enqueueMetric(processEndEvent)
                feature.metricsGateway.enqueueMetric(
                    createMessage(
                        serialNumber,
                        feature.vacGateway.platform,
                        "Error",
                        "Failed to complete transaction ${error.developerInfo}: ${error.errorType}",
                    ),
                )
                // Reset to EnrolledSessionState so that the next attempt passes the state check.
                feature.state.value = EnrolledSessionState.INSTANCE
                // The error reaches the collector only after the state reset, so a caller reacting
                // to it already sees an enrolled session.
                fc.emit(
                    TransactionErrorState(TransactionMapper2.toTapToPhoneError(error)),
                )
            }
        }
    }
}

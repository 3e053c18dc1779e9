/*
 * Collects events from a transaction run and turns each one into a transaction state. It reports
 * that state to the feature with the serial number and passes it downstream. When a run ends
 * without a backend transaction because the card is not supported, it waits one second. It then
 * emits a whole new StartTransactionFlow, built with true as its final argument, into the second
 * collector. emitAll collects that new flow to completion before the current state goes
 * downstream.
 */
package io.mpos.taptophone.obfuscated

import android.app.Activity
import io.mpos.taptophone.TransactionParameters
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.time.delay
import java.time.Duration

internal class TransactionStateCollector(
    private val downstream: FlowCollector<BaseTransactionState>,
    private val parameters: TransactionParameters,
    private val feature: TapToPhoneFeature,
    private val serialNumber: String,
    private val collector: FlowCollector<BaseTransactionState>,
    private val activity: Activity,
    private val isPayByLinkEnabled: Boolean,
    private val isRetry: Boolean,
) : FlowCollector<VacTransactionEvent> {
    override suspend fun emit(value: VacTransactionEvent) {
        val state = TransactionMapper2.toTransactionState(value, parameters)
        feature.reportTransactionState(state, serialNumber)

        // A card that is not supported ("try another card") emits a new transaction flow after a
        // short delay
        if (value is VacTransactionCompletedWithoutBkndTransaction && value.isCardNotSupported) {
            delay(Duration.ofSeconds(1))
            collector.emitAll(
                StartTransactionFlow(
                    feature,
                    parameters,
                    activity,
                    isPayByLinkEnabled,
                    true,
                )
            )
        }
        // On a retry, a "present card" step is reported as "try another card"
        val mapToRetryIfNeeded = if (state is TransactionProgress &&
            state.transactionStep == TransactionStep2.PRESENT_CARD && isRetry
        ) {
            TransactionProgress(state.transactionId, TransactionStep2.TRY_ANOTHER_CARD, state.transactionType)
        } else {
            state
        }
        // The substitution keeps the transaction id and type. The feature was already given the
        // unsubstituted state at the top.
        downstream.emit(mapToRetryIfNeeded)
    }
}

package io.mpos.taptophone.obfuscated

import android.app.Activity
import io.mpos.taptophone.TransactionParameters
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.time.delay
import java.time.Duration

internal class TransactionStateCollector(
    private val downstream: FlowCollector<TransactionState>,
    private val parameters: TransactionParameters,
    private val viewModel: TapToPhoneFeature,
    private val merchantOrderReference: String,
    private val collector: FlowCollector<TransactionState>,
    private val activity: Activity,
    private val demoModeStart: Boolean,
    private val performRetries: Boolean,
) : FlowCollector<TaptoPhoneEvent> {
    override suspend fun emit(value: TaptoPhoneEvent) {
        val state = value.toTransactionState(parameters)
        // Reporting happens before retry mapping, so it still sees PRESENT_CARD when downstream
        // gets TRY_ANOTHER_CARD.
        viewModel.reportTransactionState(state, merchantOrderReference)

        // A detected card reported as L3 supported emits a new transaction flow after a short delay
        if (value is CardDetectedEvent && value.isL3Supported) {
            delay(Duration.ofSeconds(1))
            // emitAll suspends until the restarted flow completes. That flow goes to collector,
            // not downstream, and this event reaches downstream only afterwards.
            collector.emitAll(
                flow(
                    StartTransactionFlow(
                        viewModel,
                        parameters,
                        activity,
                        demoModeStart,
                        true,
                        null
                    )
                )
            )
        }
        // With retries enabled, a "present card" step is reported as "try another card"
        val mapToRetryIfNeeded = if (state is TransactionStepState &&
            state.transactionStep == TransactionStep.PRESENT_CARD && performRetries
        ) {
            // Only the step changes; the transaction id and type are carried over.
            TransactionStepState(state.transactionId, TransactionStep.TRY_ANOTHER_CARD, state.transactionType)
        } else {
            state
        }
        downstream.emit(mapToRetryIfNeeded)
    }
}

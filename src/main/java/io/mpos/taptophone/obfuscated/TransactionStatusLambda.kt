/*
 * Turns one Kic transaction response message into payment results and emits them on a flow
 * collector. The action string of the message selects progress, completion or failure.
 * MpocTransactionResponseHandler then builds the matching result, and both the completion and
 * failure paths use the gateway's Json instance.
 */
package io.mpos.taptophone.obfuscated

import com.visa.kic.sdk.common.ipc.TransactionResponseMessage
import com.visa.kic.sdk.common.status.TransactionActionStatus
import com.visa.kic.sdk.common.status.TransactionActionStatus.OnComplete
import com.visa.kic.sdk.common.status.TransactionActionStatus.OnFailure
import com.visa.kic.sdk.common.status.TransactionActionStatus.OnProgress
import kotlinx.coroutines.flow.FlowCollector

internal class TransactionStatusLambda(
    private val message: TransactionResponseMessage,
    private val kicGateway: KicGateway,
) {
    suspend operator fun invoke(collector: FlowCollector<TapToPhonePaymentDataResult>) {
        when (TransactionActionStatus.fromStringToStatus(message.action)) {
            OnProgress -> {
                val progressState = MpocTransactionResponseHandler.toProgressState(message)
                collector.emit(progressState)
            }

            OnComplete -> {
                val completionState = MpocTransactionResponseHandler.toCompleteState(
                    message = message,
                    json = kicGateway.json,
                ) ?: return
                collector.emit(completionState)
            }

            // A new TimestampFormatter is created for each failure message.
            OnFailure -> collector.emit(
                MpocTransactionResponseHandler.toFailureResult(
                    message = message,
                    json = kicGateway.json,
                    timestampFormatter = TimestampFormatter(),
                ),
            )
        }
    }
}

/*
 * Routes each KIC transaction response by its action status to the downstream collector,
 * converting it into a progress, completion or failure value. Failure conversion uses the
 * gateway's JSON instance and a new TimestampFormatter for each message.
 */
package io.mpos.taptophone.obfuscated

import com.visa.kic.sdk.common.ipc.TransactionResponseMessage
import com.visa.kic.sdk.common.status.TransactionActionStatus
import io.mpos.taptophone.logger.logDebug
import kotlinx.coroutines.flow.FlowCollector

internal class KicTransactionResponseCollector<T>(
    private val downstream: FlowCollector<T>,
    private val gateway: KicGateway,
) : FlowCollector<TransactionResponseMessage> {

    override suspend fun emit(value: TransactionResponseMessage) {
        logDebug("KicGateway", "KIC Transaction response action received: ${value.action}")
        when (TransactionActionStatus.fromStringToStatus(value.action)) {
            TransactionActionStatus.OnProgress -> downstream.emit(value.toProgressState() as T)
            TransactionActionStatus.OnComplete -> {
                // A completion that converts to null is dropped, so the downstream gets nothing
                // for that message.
                value.toCompleteState(gateway.json)?.let { downstream.emit(it as T) }
            }
            TransactionActionStatus.OnFailure -> downstream.emit(value.toFailureResult(
                gateway.json, TimestampFormatter()
            ) as T)
        }
    }

}

/*
 * Turns KIC SDK transaction response messages into the app's transaction events: progress steps,
 * completion results and failures. Each converter logs the message and takes the first display
 * message's id as the step, or null when the list is empty. Where the receipt holds a session,
 * parseReceiptSession decodes it so results carry the server's transaction data; otherwise only
 * the message's own fields are used.
 */
package io.mpos.taptophone.obfuscated

import com.visa.kic.sdk.common.ipc.TransactionResponseMessage
import com.visa.kic.sdk.common.status.OnProgressStatus
import com.visa.kic.sdk.common.status.TransactionFinalStatus
import io.mpos.network.impl.schema.TransactionSessionResponseDTO
import io.mpos.taptophone.logger.logError
import io.mpos.taptophone.logger.logInfo
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

private const val LOG_TAG = "MpocTransactionResponseHandler"

/**
 * A cancel-initiated code gives the ABORTING step and a pay-by-link code gives the switch event.
 * Any other code takes its step from the message id.
 */
internal fun TransactionResponseMessage.toProgressState(): VacTransactionEvent {
    logInfo(LOG_TAG, "Transaction onProgress: $this")
    val messageId = displayMessagesList.firstOrNull()?.messageId
    logInfo(LOG_TAG, "Transaction in progress, kicMessageId: $messageId, statusCode: $statusCode")

    return when {
        statusCode == OnProgressStatus.CancelTransactionInitiated.code ->
            VacTransactionProgress(TransactionStep2.ABORTING)

        statusCode == OnProgressStatus.PayByLinkRequested.code -> VacSwitchToPayByLink.INSTANCE.also {
            logInfo(LOG_TAG, "Switching workflow to PayByLink")
        }

        else -> VacTransactionProgress(
            VacTransactionStateParser
                .fromKicMessageId(messageId)
                .toStep()
        )
    }
}

internal fun TransactionResponseMessage.toCompleteState(json: Json): VacTransactionEvent? {
    logInfo(
        LOG_TAG,
        "Transaction onComplete.\n" +
            "kicMessageId: ${displayMessagesList.firstOrNull()?.messageId}\n" +
            "finalStatus: $finalStatus\n" +
            "Transaction: $this",
    )
    // An AltService final status yields null, so callers must accept no event for that completion.
    if (TransactionFinalStatus.fromStatus(finalStatus) == TransactionFinalStatus.AltService) {
        logInfo(LOG_TAG, "Already switched to PBl workflow, ignoring complete event")
        return null
    }

    val status = FinalStatusFactory.fromString(finalStatus)
    // A decoded receipt session takes priority; only when it is missing is the result built from
    // the KIC fields, with statusCode as the error code either way.
    return parseReceiptSession(json)
        ?.let { tData ->
            TransactionHandlerUtils.fromTransaction(
                transaction = tData,
                errorCode = statusCode,
                createTransactionError = VacTransactionErrorFunction,
            )
        }
        ?: TransactionHandlerUtils.fromKicTransaction(
            kicTransactionResponse = TransactionResponse(
                transactionId = transactionId,
                finalStatus = status,
                statusCode = statusCode,
                transactionState = VacTransactionStateParser.fromKicMessageId(
                    displayMessagesList.firstOrNull()?.messageId
                ),
                messageId = displayMessagesList.firstOrNull()?.messageId,
            ),
            errorCode = statusCode,
            createTransactionError = VacTransactionErrorFunction,
        )
}

/**
 * Always returns an error result; a decodable receipt session is attached, so its identifier and
 * local transaction are kept even on failure.
 */
internal fun TransactionResponseMessage.toFailureResult(
    json: Json,
    dateFormatter: TimestampFormatter,
): VacTransactionCompletedWithError {
    logError(LOG_TAG, "Transaction onFailure with: $this")
    val errorCode = statusCode.toPosErrorCode()

    val tData = parseReceiptSession(json)
    val tIdentifier = tData?.identifier

    val transactionResponse = TransactionResponse(
        transactionId = transactionId,
        finalStatus = FinalStatusFactory.fromString(finalStatus),
        statusCode = statusCode,
        transactionState = VacTransactionStateParser.fromKicMessageId(
            displayMessagesList.firstOrNull()?.messageId
        ),
        messageId = displayMessagesList.firstOrNull()?.messageId,
    )

    // The timestamp comes from the formatter's provider, so it records when this failure was
    // handled.
    val formattedTime = dateFormatter.dateFormat.format(dateFormatter.dateProvider())
    val transactionError = VacTransactionError(
        errorType = errorCode,
        developerInfo = "Error: $errorCode\nKiCStatusCode: $statusCode\nTime: $formattedTime"
    )

    return VacTransactionCompletedWithError(
        error = transactionError,
        kicTransactionResponse = transactionResponse,
        transactionIdentifier = tIdentifier,
        localOnlyTransaction = tData,
    )
}

// Decodes the transaction session embedded in the receipt, if there is one.
internal fun TransactionResponseMessage.parseReceiptSession(json: Json): TransactionData? {
    // Any step that yields null ends the chain with null, including an empty receipt; malformed
    // JSON makes decodeFromString throw rather than return null.
    return receipt
        .takeIf { it.isNotEmpty() }
        ?.let { json.decodeFromString<VacTransactionReceipt>(it) }
        ?.let { with(KicTransactionResponseParser) { it.extractCybsTransactionJson() } }
        ?.let { json.decodeFromString<TransactionSessionResponseDTO>(it) }
        ?.toTransaction()
}

/**
 * Builds an error outside any response message; a null status code still goes to the mapping and
 * appears as null in the developer info.
 */
internal fun kicError(
    statusCode: Int?,
    message: String,
) = VacTransactionError(
    errorType = statusCode.toPosErrorCode(),
    developerInfo = "KIC($statusCode): $message"
)

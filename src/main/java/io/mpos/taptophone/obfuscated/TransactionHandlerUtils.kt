package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.logger.logError
import io.mpos.taptophone.logger.logDebug

/**
 * Factory for [VacTransactionEvent].
 */
internal object TransactionHandlerUtils {

    /**
     * Picks the event for a transaction received from the backend, based on its status.
     */
    fun fromTransaction(
        transaction: TransactionData,
        errorCode: Int?,
        createTransactionError: VacTransactionErrorFunction,
    ): VacTransactionEvent {
        // The when has no else branch, so a new TransactionStatus2 value stops compilation until
        // it is handled here.
        return when (transaction.status) {
            TransactionStatus2.INITIALIZED ->
                VacTransactionPendingState(transaction)

            TransactionStatus2.AUTHORIZED,
            TransactionStatus2.APPROVED,
            TransactionStatus2.DECLINED,
            TransactionStatus2.ABORTED,
            TransactionStatus2.INCONCLUSIVE,
            TransactionStatus2.UNKNOWN
                -> VacTransactionCompleted(transaction)

            TransactionStatus2.COMPLETED -> {
                // A COMPLETED transaction whose previous details code is WithdrawalCountLimitExceeded is rebuilt as
                // DECLINED. Its statusDetailsCode is taken from the previous code, so it continues
                // as a decline.
                if (transaction.previousTransactionStatusDetailsCode == WithdrawalCountLimitExceeded.INSTANCE) {
                    VacTransactionCompleted(
                        transaction = TransactionData(
                            originalBackendDto = transaction.originalBackendDto,
                            identifier = transaction.identifier,
                            amount = transaction.amount,
                            currency = transaction.currency,
                            type = transaction.type,
                            status = TransactionStatus2.DECLINED,
                            statusDetailsCode = transaction.previousTransactionStatusDetailsCode,
                            previousTransactionStatusDetailsCode = transaction.previousTransactionStatusDetailsCode,
                            subject = transaction.subject,
                            customIdentifier = transaction.customIdentifier,
                            sessionIdentifier = transaction.sessionIdentifier
                        )
                    )
                } else {
                    // Any other COMPLETED transaction becomes an error. The message embeds status
                    // and details code, for example "COMPLETED - <code>".
                    VacTransactionCompletedWithError(
                        error = createTransactionError(
                            statusCode = errorCode,
                            overwriteErrorMessage = "Transaction completed but transaction status is ${transaction.status} - ${transaction.statusDetailsCode}"
                        ),
                        transactionIdentifier = transaction.identifier
                    )
                }
            }
            // Chargebacks and refunds always map to an error, with the same message format as an
            // unexpected completion.
            TransactionStatus2.CHARGEBACK,
            TransactionStatus2.REFUND,
            -> VacTransactionCompletedWithError(
                error = createTransactionError(
                    statusCode = errorCode,
                    overwriteErrorMessage = "Transaction completed but transaction status is ${transaction.status} - ${transaction.statusDetailsCode}"
                ),
                transactionIdentifier = transaction.identifier
            )
        }
    }

    /**
     * Picks the event for a VAC transaction response that came without a transaction from the backend.
     */
    fun fromKicTransaction(
        kicTransactionResponse: TransactionResponse,
        errorCode: Int?,
        createTransactionError: VacTransactionErrorFunction,
    ): VacTransactionEvent {
        logDebug(
            TAG,
            "handleOnCompleteWithoutSDKTransactionFromBackend kicTransactionResponse: " +
                    "$kicTransactionResponse"
        )
        // APPROVE is the only branch that can set isCardNotSupported to true, and only when the
        // state is INSERT_SWIPE_OR_TRY_ANOTHER_CARD.
        return when (kicTransactionResponse.finalStatus) {
            FinalStatus.NO_FINAL_STATE -> {
                // A non-final status is logged as an error but still continues, exactly like a
                // decline.
                logError(TAG, "Approved transaction from vac doesn't contain transaction from backend")
                // We just pass approved transaction
                VacTransactionCompletedWithoutBkndTransaction(
                    kicTransactionResponse = kicTransactionResponse,
                    isCardNotSupported = false,
                )
            }

            FinalStatus.APPROVE -> {
                VacTransactionCompletedWithoutBkndTransaction(
                    kicTransactionResponse = kicTransactionResponse,
                    isCardNotSupported = kicTransactionResponse.transactionState == AuthorizationState.INSERT_SWIPE_OR_TRY_ANOTHER_CARD
                )
            }
            FinalStatus.DECLINE ->
                VacTransactionCompletedWithoutBkndTransaction(
                    kicTransactionResponse = kicTransactionResponse,
                    isCardNotSupported = false,
                )

            // An abort without a backend transaction produces an error event that keeps the kic
            // response, with a fixed message.
            FinalStatus.ABORT,
                -> VacTransactionCompletedWithError(
                error = createTransactionError(
                    statusCode = errorCode,
                    overwriteErrorMessage = "Transaction completed but vac transaction status is not final"
                ),
                kicTransactionResponse = kicTransactionResponse,
            )
        }
    }

    private const val TAG = "TransactionHandlerUtils"
}

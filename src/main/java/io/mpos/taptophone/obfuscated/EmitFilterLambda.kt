package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.logger.logDebug

import kotlinx.coroutines.flow.FlowCollector

/**
 * Returns false once a final event arrives. A TransactionCompletedOnlyLocal with NOT_AUTHORIZED returns true, so
 * collection continues.
 */
internal suspend fun FlowCollector<BaseTransactionState>.emitFilter(it: BaseTransactionState): Boolean {
    // Completed events with UnsupportedCard are not emitted, yet they still end collection.
    if (it is TransactionCompleted && it.transaction.statusDetailsCode == UnsupportedCard.INSTANCE) {
        logDebug(
            "TapToPhoneFeature",
            "Not emitting ERROR_CARD_UNSUPPORTED_CARD event"
        )
    } else {
        emit(it)
    }
    // keep collecting until a final event has been seen
    return !(it is TransactionCompletedOnlyLocal
            && it.kicTransactionResponse.transactionState != AuthorizationState.NOT_AUTHORIZED
            || it is TransactionErrorState
            || it is TransactionCompleted)
}

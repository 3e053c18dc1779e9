/*
 * Converts a backend transaction session response into TransactionData, throwing
 * IllegalStateException when the session payload is null. The identifier loses its dashes.
 * Currency, type and status are mapped by enum name. Status detail codes become one of two known
 * singletons or an OtherError carrying the raw code name.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.network.impl.schema.TransactionSessionResponseDTO
import io.mpos.taptophone.TransactionType

internal fun TransactionSessionResponseDTO.toTransaction(): TransactionData {
    val session = data ?: throw IllegalStateException("Transaction is missing in backend response session")
    session.transaction.run {
        // TransactionType.valueOf and TransactionStatus2.valueOf throw IllegalArgumentException if
        // the backend enum uses a name they lack. For example, an identifier whose string form is
        // 12ab-34cd becomes 12ab34cd.
        return TransactionData(
            originalBackendDto = this@toTransaction,
            identifier = identifier.toString().replace("-", ""),
            sessionIdentifier = session.identifier,
            amount = amount,
            currency = currency.name,
            type = TransactionType.valueOf(type.name),
            status = TransactionStatus2.valueOf(status.name),
            statusDetailsCode = when(val code = statusDetails.code?.name) {
                "DECLINED_PROCESSOR_EXCEEDS_WITHDRAWAL_COUNT_LIMIT" -> WithdrawalCountLimitExceeded.INSTANCE
                "ERROR_CARD_UNSUPPORTED_CARD" -> UnsupportedCard.INSTANCE
                // A missing current code gives OtherError("NULL_CODE") rather than null.
                null -> OtherError("NULL_CODE")
                else -> OtherError(code)
            },
            previousTransactionStatusDetailsCode = when(val code = previousTransaction?.statusDetails?.code?.name) {
                "DECLINED_PROCESSOR_EXCEEDS_WITHDRAWAL_COUNT_LIMIT" -> WithdrawalCountLimitExceeded.INSTANCE
                "ERROR_CARD_UNSUPPORTED_CARD" -> UnsupportedCard.INSTANCE
                // A missing previous transaction or code also gives OtherError("NULL_CODE"), so
                // previousTransactionStatusDetailsCode is never null.
                null -> OtherError("NULL_CODE")
                else -> OtherError(code)
            },
            subject = subject,
            customIdentifier = customIdentifier
        )
    }
}

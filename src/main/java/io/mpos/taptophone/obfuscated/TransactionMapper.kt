package io.mpos.taptophone.obfuscated

import io.mpos.network.impl.schema.TransactionSessionResponseDTO
import io.mpos.taptophone.TransactionType

internal fun TransactionSessionResponseDTO.toTransaction(): TransactionData {
    // A response without data throws instead of producing a partial transaction.
    val session = data ?: throw IllegalStateException("Transaction is missing in backend response session")
    session.transaction.run {
        // valueOf throws IllegalArgumentException when a backend enum name has no match in
        // TransactionType or TransactionStatus2.
        return TransactionData(
            cloudTransaction = this@toTransaction,
            transactionId = identifier.toString().replace("-", ""),
            sessionId = session.identifier,
            amount = amount,
            currency = currency.name,
            transactionType = TransactionType.valueOf(type.name),
            status = TransactionStatus2.valueOf(status.name),
            finalStatus = when(val code = statusDetails.code.name) {
                "DECLINED_PROCESSOR_EXCEEDS_WITHDRAWAL_COUNT_LIMIT" -> BaseOperation.IdleStatus
                "ERROR_CARD_UNSUPPORTED_CARD" -> BaseOperation.ErrorStatus
                null -> BaseOperation.OtherError("NULL_CODE")
                else -> BaseOperation.OtherError(code)
            },
            preFinalStatus = when(val code = previousTransaction?.statusDetails?.code?.name) {
                "DECLINED_PROCESSOR_EXCEEDS_WITHDRAWAL_COUNT_LIMIT" -> BaseOperation.IdleStatus
                "ERROR_CARD_UNSUPPORTED_CARD" -> BaseOperation.ErrorStatus
                // A missing previous transaction or code also gives OtherError("NULL_CODE"), so
                // preFinalStatus is never null.
                null -> BaseOperation.OtherError("NULL_CODE")
                else -> BaseOperation.OtherError(code)
            },
            subject = subject,
            customIdentifier = customIdentifier
        )
    }
}

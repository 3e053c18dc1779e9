package io.mpos.taptophone

import io.mpos.network.impl.schema.TransactionSessionResponseDTO
import java.math.BigDecimal

/**
 * Sealed, so a when over it without an else branch must cover all four cases. Adding a subclass
 * breaks every such when. TransactionCompleted holds the backend DTO whether or not the
 * transaction succeeded. TransactionError holds only messages.
 */
sealed class TapToPhoneTransactionStatus {

    /**
     * The transaction has been switched to a pay-by-link one.
     */
    data class SwitchedToPayByLink(
        val amount: BigDecimal,
        val currency: String
    ) : TapToPhoneTransactionStatus()

    /**
     * The transaction has progressed and the app can now update its UI with the new step.
     */
    data class TransactionProgress(
        val transactionId: String,
        val transactionStep: TransactionStep,
        val isAbortable: Boolean,
        val localizedMessage: String
    ) : TapToPhoneTransactionStatus()

    /**
     * The transaction has completed, successfully or not.
     */
    data class TransactionCompleted(
        val backendTransactionDto: TransactionSessionResponseDTO,
        val localizedMessage: String
    ) : TapToPhoneTransactionStatus()

    /**
     * The transaction has ended with an error.
     */
    data class TransactionError(
        val localizedMessage: String,
        val developerInfo: String
    ) : TapToPhoneTransactionStatus()
}

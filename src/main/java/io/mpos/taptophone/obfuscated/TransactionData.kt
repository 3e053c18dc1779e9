/*
 * Holds one transaction's details together with the backend session response object, as an
 * immutable value whose equality covers every field.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.network.impl.schema.TransactionSessionResponseDTO
import io.mpos.taptophone.TransactionType
import java.math.BigDecimal

internal data class TransactionData(
    val originalBackendDto: TransactionSessionResponseDTO,
    val identifier: String,
    val amount: BigDecimal,
    val currency: String,
    val type: TransactionType,
    val status: TransactionStatus2,
    val statusDetailsCode: StatusDetailsCode,
    val previousTransactionStatusDetailsCode: StatusDetailsCode?,
    val subject: String?,
    val customIdentifier: String?,
    val sessionIdentifier: String
) {
    /**
     * Replaces the generated text so the output is labelled Transaction rather than
     * TransactionData. Every field is printed, the nested DTO through its own toString, and
     * nullable fields show as null.
     */
    override fun toString(): String =
        "Transaction(originalBackendDto=$originalBackendDto, identifier=$identifier, amount=$amount, " +
            "currency=$currency, type=$type, status=$status, statusDetailsCode=$statusDetailsCode, " +
            "previousTransactionStatusDetailsCode=$previousTransactionStatusDetailsCode, subject=$subject, " +
            "customIdentifier=$customIdentifier, sessionIdentifier=$sessionIdentifier)"
}

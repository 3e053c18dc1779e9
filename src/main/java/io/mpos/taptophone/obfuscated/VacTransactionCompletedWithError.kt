/*
 * Event for a VAC transaction that ended in error, optionally carrying kicTransactionResponse, an
 * identifier and local-only transaction data.
 */
package io.mpos.taptophone.obfuscated

internal data class VacTransactionCompletedWithError(
    val error: VacTransactionError,
    val kicTransactionResponse: TransactionResponse? = null,
    val transactionIdentifier: String? = null,
    val localOnlyTransaction: TransactionData? = null
) : VacTransactionEvent()

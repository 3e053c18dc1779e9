/*
 * A transaction state that carries its id, current step and type.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.TransactionType

data class TransactionProgress(
    val transactionId: String,
    val transactionStep: TransactionStep2,
    val transactionType: TransactionType,
) : BaseTransactionState()

package io.mpos.taptophone.obfuscated

/** Used when the transaction is pending. */
internal data class TransactionPending(val transaction: TransactionData) : BaseTransactionState()

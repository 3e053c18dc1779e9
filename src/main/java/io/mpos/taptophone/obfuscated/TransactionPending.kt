package io.mpos.taptophone.obfuscated

/** Used when the transaction is pending. */
data class TransactionPending(val transaction: TransactionData) : BaseReceiptPrinter()

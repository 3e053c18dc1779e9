package io.mpos.taptophone.obfuscated

/**
 * Carries the finished TransactionData as a BaseTransactionHandler event.
 */
internal data class VacTransactionCompleted(val transaction: TransactionData) : BaseTransactionHandler()

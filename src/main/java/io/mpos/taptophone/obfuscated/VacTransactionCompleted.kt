package io.mpos.taptophone.obfuscated

/**
 * Carries the finished TransactionData as a VacTransactionEvent event.
 */
internal data class VacTransactionCompleted(val transaction: TransactionData) : VacTransactionEvent()

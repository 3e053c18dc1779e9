package io.mpos.taptophone.obfuscated

/**
 * [VacTransactionProgress] is used to indicate progress in the transaction.
 *
 * @property transactionStep indicate the current transaction step.
 */
data class VacTransactionProgress(val transactionStep: TransactionStep2) :
    VacTransactionEvent()

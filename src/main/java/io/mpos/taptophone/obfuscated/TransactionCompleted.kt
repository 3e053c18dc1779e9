package io.mpos.taptophone.obfuscated

/**
 * A BaseTransactionState subtype that holds the completed transaction's data.
 */
internal data class TransactionCompleted(
    val transaction: TransactionData
) : BaseTransactionState()

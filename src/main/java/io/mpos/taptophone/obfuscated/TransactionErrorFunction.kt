package io.mpos.taptophone.obfuscated

/**
 * Reference to [createTransactionError], mapping an error code and message to a transaction error.
 */
internal val transactionErrorCodeMessageToTransactionError =
    ::createTransactionError

package io.mpos.taptophone.obfuscated

/**
 * Reference to [kicError], mapping an error code and message to a transaction error.
 */
internal val transactionErrorCodeMessageToTransactionError =
    ::kicError

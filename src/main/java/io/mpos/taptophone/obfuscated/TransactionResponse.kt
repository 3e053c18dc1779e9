/*
 * Final status and authorization state of a transaction, with nullable ids, status and error
 * codes.
 */
package io.mpos.taptophone.obfuscated

data class TransactionResponse(
    val transactionId: String?,
    val finalStatus: FinalStatus,
    val statusCode: Int?,
    val transactionState: AuthorizationState,
    val messageId: String?,
    val errorCode: String? = null
)

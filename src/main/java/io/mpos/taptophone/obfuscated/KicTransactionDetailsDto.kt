package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

/**
 * Details of a finished transaction.
 *
 * [transactionState], [messageId] and [errorCode] are optional and default to null.
 */
@Serializable
data class KicTransactionDetailsDto(
    val finalStatus: String,
    val thinclientStatusCode: Int?,
    val transactionState: String? = null,
    val messageId: String? = null,
    val errorCode: String? = null,
    )
{
    /**
     * An empty companion still lets callers declare extension functions on
     * KicTransactionDetailsDto.Companion.
     */
    companion object
}

/*
 * Serializable transaction record with id, amount, currency and type, where subject and custom
 * identifier may be null.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

@Serializable
internal data class TransactionDetailsDto(
    val id: String,
    val amount: Amount,
    val currencyCode: String,
    val transactionType: String,
    val subject: String?,
    val customIdentifier: String?,
)

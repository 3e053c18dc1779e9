/*
 * Serializable wrapper placing PaymentDetailsDto under a single paymentDetails field.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

@Serializable
internal data class FinalizeTransactionDto(
    val paymentDetails: PaymentDetailsDto
)

/*
 * Serializable payment details that carry only the customer verification value.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentDetailsDto(val customerVerification: CustomerVerification)

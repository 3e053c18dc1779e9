/*
 * Serializable customer-verification record pairing a verification type string with a signature
 * part.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomerVerification(
    @SerialName("type") val type: String,
    @SerialName("signature") val signature: SignaturePart
) {
    /**
     * Lets callers omit the type, which is then fixed to "SIGNATURE".
     */
    constructor(signature: SignaturePart) : this("SIGNATURE", signature)

    /**
     * The printed form uses the label CustomerVerificationDto.
     */
    override fun toString(): String = "CustomerVerificationDto(type=$type, signature=$signature)"
}

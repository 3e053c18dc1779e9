/*
 * Serializable public key description mapped from the members crv, kid, kty, use, x and y; any
 * absent member decodes to an empty string.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EnrollmentPubKeyResponse(
    @SerialName("crv") val curve: String = "",
    @SerialName("kid") val keyId: String = "",
    @SerialName("kty") val keyType: String = "",
    @SerialName("use") val usage: String = "",
    @SerialName("x") val xCoordinate: String = "",
    @SerialName("y") val yCoordinate: String = "",
)

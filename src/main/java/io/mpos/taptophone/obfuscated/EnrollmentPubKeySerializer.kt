/*
 * Models an enrollment public key for kotlinx.serialization, mapping the short JSON names crv,
 * kid, kty, use, x and y to readable property names.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.mpos.taptophone.internal.business.EnrollmentPubKey")
data class EnrollmentPubKey(
    @SerialName("crv") val curve: String,
    @SerialName("kid") val keyId: String,
    @SerialName("kty") val keyType: String,
    @SerialName("use") val usage: String,
    @SerialName("x") val xCoordinate: String,
    @SerialName("y") val yCoordinate: String
)

/*
 * Holds a public key as six required strings, each read from and written to a member with the same
 * short name.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class EnrollmentPubKey(
    @SerialName("crv") val crv: String,
    @SerialName("kid") val kid: String,
    @SerialName("kty") val kty: String,
    @SerialName("use") val use: String,
    @SerialName("x") val x: String,
    @SerialName("y") val y: String
)

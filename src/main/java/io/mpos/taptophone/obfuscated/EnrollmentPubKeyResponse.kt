package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so a response that omits a key still decodes.
 */
@Serializable
data class EnrollmentPubKeyResponse(
    val crv: String = "",
    val kid: String = "",
    val kty: String = "",
    val use: String = "",
    val x: String = "",
    val y: String = "",
)

/*
 * Serializable enrollment info body; fields absent from input fall back to an empty URL or null
 * keys.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

@Serializable
internal data class EnrollmentInfoResponseBody(
    val serverBaseUrl: String = "",
    val serverEncPubKey: EnrollmentPubKeyResponse? = null,
    val serverAuthPubKey: EnrollmentPubKeyResponse? = null,
)

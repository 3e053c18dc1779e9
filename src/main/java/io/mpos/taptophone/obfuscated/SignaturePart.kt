/*
 * Serializable type string paired with an image string that may be null.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

@Serializable
data class SignaturePart(
    val type: String,
    val image: String?,
)

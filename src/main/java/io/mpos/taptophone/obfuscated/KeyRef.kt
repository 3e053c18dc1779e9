/*
 * Serializable key reference holding a kid and a use, both required strings.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

@Serializable
data class KeyRef(
    val kid: String,
    val use: String
)

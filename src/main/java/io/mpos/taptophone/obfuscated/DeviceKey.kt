/*
 * Serializable pair of an optional KeyInfo and a keyFun string, both defaulted.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceKey(
    val key: KeyInfo? = null,
    val keyFun: String = "",
)

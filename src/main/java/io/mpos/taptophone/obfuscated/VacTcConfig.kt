/*
 * Serializable configuration holding a server base URL, country and language codes.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

@Serializable
internal data class VacTcConfig(
    val serverBaseUrl: String,
    val isoCountry: String,
    val isoLanguage: String,
)

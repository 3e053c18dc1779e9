/*
 * Holds a merchant ID with a JWT, serializable through kotlinx.serialization.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

@Serializable
data class TapToPhoneCredentials(
    val merchantId: String,
    val jwt: String,
)

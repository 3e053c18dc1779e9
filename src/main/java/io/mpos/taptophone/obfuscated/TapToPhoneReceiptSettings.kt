/*
 * Serializable holder of the locale, region and timezone strings for receipt settings.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

@Serializable
data class TapToPhoneReceiptSettings(
    val locale: String,
    val region: String,
    val timezone: String,
)

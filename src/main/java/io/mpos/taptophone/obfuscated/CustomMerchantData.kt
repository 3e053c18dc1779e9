/*
 * Serializable bundle of Tap to Phone credentials, transaction and reader details, plus SDK and OS
 * version strings.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

@Serializable
data class CustomMerchantData(
    val credentials: TapToPhoneCredentials,
    val transaction: TapToPhoneTransaction,
    val reader: TapToPhoneReader,
    val sdkVersion: String,
    val osVersion: String
)

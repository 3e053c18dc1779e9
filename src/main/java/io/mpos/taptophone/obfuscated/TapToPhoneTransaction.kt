/*
 * Serializable pairing of transaction parameters with receipt settings, both required nested
 * objects.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

@Serializable
data class TapToPhoneTransaction(
    val parameters: TapToPhoneTransactionParameters,
    val receiptSettings: TapToPhoneReceiptSettings
)

/*
 * Holds the options for a serializable transaction. The tip amount, metadata and
 * account-verification flag may be left out, and they then default to null, null and false.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

@Serializable
data class TapToPhoneTransactionParameters(
    val subject: String,
    val customIdentifier: String,
    val isAutoCapture: Boolean,
    val includedTipAmount: Amount? = null,
    val metadata: Map<String, String>? = null,
    val isTipAdjustable: Boolean,
    val isAccountVerification: Boolean = false
)

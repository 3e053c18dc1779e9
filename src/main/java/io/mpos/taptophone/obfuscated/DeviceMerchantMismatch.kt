/*
 * Serializable error details with an optional message, location and reason, each defaulting to
 * null.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

@Serializable
data class DeviceMerchantMismatch(
    override val message: String? = null,
    override val location: String? = null,
    val reason: String? = null,
): ErrorDetails()

/*
 * Serializable reader descriptor. The secondary constructor fixes the type to
 * TAP_TO_PHONE_ANDROID, so callers pass only a serial number.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

@Serializable
data class TapToPhoneReader(
    val type: String,
    val serialNumber: String,
) {
        constructor(serialNumber: String) : this(
                type = "TAP_TO_PHONE_ANDROID",
                serialNumber = serialNumber,
        )
}

/*
 * Serializable body pairing a DeviceInfo2 with CryptographicKeys as two nested fields.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

@Serializable
internal data class EnrollDeviceRequestBody(
    val deviceInfo: DeviceInfo2,
    val cryptographicKeys: CryptographicKeys
)

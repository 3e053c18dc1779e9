package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

/**
 * Only serialNumber is required. When schemes are missing they default to VISA and MASTER.
 */
@Serializable
internal data class EnrollDeviceResponseBody(
    val xViaHint: String? = "",
    val xRandomValue: String = "",
    val deviceKeys: List<@Serializable(with = DeviceKeySerializer::class) DeviceKey> = listOf(),
    val vacDeviceId: String = "",
    val serialNumber: String,
    val supportedSchemes: List<String> = listOf("VISA", "MASTER"),
)

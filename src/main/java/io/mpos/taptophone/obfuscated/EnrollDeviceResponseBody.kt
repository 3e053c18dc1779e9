/*
 * Holds an enrollment response decoded by kotlinx.serialization. Every field except serialNumber
 * has a default, so serialNumber, read from the deviceSerialNumber key, must be present in the
 * input.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class EnrollDeviceResponseBody(
    @SerialName("xviaHint") val xViaHint: String? = "",
    @SerialName("xrandomValue") val xRandomValue: String = "",
    val deviceKeys: List<DeviceKey> = listOf(),
    val vacDeviceId: String = "",
    @SerialName("deviceSerialNumber") val serialNumber: String,
    val supportedSchemes: List<String> = listOf("VISA", "MASTER"),
)

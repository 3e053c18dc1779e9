/*
 * Serializable ErrorDetails subtype that carries the expected manufacturer, expected model and
 * serial number, with an optional message, location and reason.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

@Serializable
data class DeviceModelManufacturerMismatch(
    override val message: String? = null,
    override val location: String? = null,
    val reason: String? = null,
    val expectedManufacturer: String,
    val expectedModel: String,
    val serialNumber: String,
) : ErrorDetails()

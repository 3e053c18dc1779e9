/*
 * Serializable description of a device and its card reader, with Android as the default OS type
 * and an optional serial number.
 */
package io.mpos.taptophone.obfuscated

import android.os.Build
import kotlinx.serialization.Serializable

@Serializable
data class DeviceInfo2(
    val manufacturer: String,
    val model: String,
    val readerModel: String,
    val osType: String = "Android",
    val serialNumber: String? = null,
) {
    /**
     * Takes the model from Build.MODEL and fixes osType to Android.
     */
    constructor(
        manufacturer: String,
        readerModel: String,
        serialNumber: String?,
    ) : this(manufacturer, Build.MODEL, readerModel, "Android", serialNumber)
}

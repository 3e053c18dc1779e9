/*
 * Value record for one reader device, holding its identifiers, model and creation date.
 */
package io.mpos.taptophone.obfuscated

import java.util.Date

data class DeviceInfo(
    val deviceId: String,
    val hardwareId: String,
    val readerModel: String,
    val creationDate: Date
) {
    /**
     * Prints the name Device, not DeviceInfo, with fields in declaration order.
     */
    override fun toString(): String =
        "Device(deviceId=$deviceId, hardwareId=$hardwareId, readerModel=$readerModel, creationDate=$creationDate)"
}

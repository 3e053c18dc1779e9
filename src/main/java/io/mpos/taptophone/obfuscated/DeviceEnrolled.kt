package io.mpos.taptophone.obfuscated

/**
 * Represents the state after device enrollment is complete.
 * Contains the serial number, reader model, and optional VAC device id.
 */
internal data class DeviceEnrolled(
    val serialNumber: String,
    val readerModel: ReaderModel,
    val vacDeviceId: String?
) : ReaderMetrics()

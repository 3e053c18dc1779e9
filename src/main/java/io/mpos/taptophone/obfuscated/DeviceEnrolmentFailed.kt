/*
 * A ReaderMetrics event for a failed enrolment; vacDeviceId may be null.
 */
package io.mpos.taptophone.obfuscated

data class DeviceEnrolmentFailed(
    val serialNumber: String,
    val readerModel: ReaderModel,
    val vacDeviceId: String?,
    val reason: String
) : ReaderMetrics()

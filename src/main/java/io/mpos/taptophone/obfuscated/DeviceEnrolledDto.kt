/*
 * Serializable metrics record for an enrolled reader: it carries the reader model and serial
 * number, an optional device id, and the operating system name and version of the phone building
 * it.
 */
package io.mpos.taptophone.obfuscated

import android.os.Build
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * metricsType has no SerialName and defaults to ENROLLED; deviceOsVersion is taken from
 * Build.VERSION.RELEASE each time an instance is built without that argument.
 */
@Serializable
public data class DeviceEnrolledDto(
  public override val metricsType: EnrollmentStatus = EnrollmentStatus.ENROLLED,
  @SerialName(value = "readerModel")
  public val readerModel: ReaderModel,
  @SerialName(value = "serialNumber")
  public val serialNumber: String,
  @SerialName(value = "vacDeviceId")
  public val vacDeviceId: String? = null,
  @SerialName(value = "deviceOs")
  public val deviceOs: String = "Android",
  @SerialName(value = "deviceOsVersion")
  public val deviceOsVersion: String = Build.VERSION.RELEASE
) : MetricsDTO() {
  public companion object
}

/*
 * Parcelable status carrying a failed device enrolment's serial number, reader model, optional
 * vacDeviceId and reason.
 */
package io.mpos.taptophone.obfuscated

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceEnrolmentFailedParcelable(val serialNumber: String, val readerModel: ReaderModel, val vacDeviceId: String?, val reason: String) : BaseStatus(), Parcelable

/*
 * Sends a device's serial number, reader model and optional vac device id through an Android
 * Parcel as three strings, which DeviceEnrolledParcelableCreator rebuilds.
 */
package io.mpos.taptophone.obfuscated

import android.os.Parcel
import android.os.Parcelable

internal data class DeviceEnrolledParcelable(
    val serialNumber: String,
    val readerModel: ReaderModel,
    val vacDeviceId: String?,
) : BaseStatus(), Parcelable {

    /**
     * The creator must read these strings back in this same order, and a null vacDeviceId is
     * written as a null string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serialNumber)
        dest.writeString(readerModel.name)
        dest.writeString(vacDeviceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceEnrolledParcelable> = DeviceEnrolledParcelableCreator()
    }
}

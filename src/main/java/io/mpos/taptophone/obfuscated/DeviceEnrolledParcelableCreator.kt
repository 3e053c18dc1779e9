/*
 * Recreates DeviceEnrolledParcelable objects from a Parcel and supplies arrays of them for Android
 * parcelling.
 */
package io.mpos.taptophone.obfuscated

import android.os.Parcel
import android.os.Parcelable

internal class DeviceEnrolledParcelableCreator : Parcelable.Creator<DeviceEnrolledParcelable> {
    override fun newArray(size: Int): Array<DeviceEnrolledParcelable?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): DeviceEnrolledParcelable {
        // Reads the three strings in the order they were written. A null serial number or model
        // throws, and so does an unknown model name.
        return DeviceEnrolledParcelable(
            serialNumber = parcel.readString()!!,
            readerModel = ReaderModel.valueOf(parcel.readString()!!),
            vacDeviceId = parcel.readString(),
        )
    }
}

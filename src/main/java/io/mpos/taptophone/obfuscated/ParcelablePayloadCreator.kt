/*
 * Rebuilds a DeviceEnrolmentFailedParcelable from a Parcel by reading four strings, converting the
 * second to ReaderModel by its enum name.
 */
package io.mpos.taptophone.obfuscated

import android.os.Parcel
import android.os.Parcelable

class ParcelablePayloadCreator : Parcelable.Creator<DeviceEnrolmentFailedParcelable> {

    override fun newArray(size: Int): Array<DeviceEnrolmentFailedParcelable?> {
        // Return array of specific type and given size
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): DeviceEnrolmentFailedParcelable {
        // Reads must follow the order the strings were written. A null string, or a name that is
        // not a ReaderModel constant, throws.
        return DeviceEnrolmentFailedParcelable(
            parcel.readString()!!,
            ReaderModel.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!
        )
    }
}

/*
 * Carries a reader message (serial number, model, type and text) across Android Parcel boundaries.
 * The fields are written and read as four strings in the same order, and the model is stored by
 * its enum name.
 */
package io.mpos.taptophone.obfuscated

import android.os.Parcel
import android.os.Parcelable

data class ReaderMessageParcelable(
    val serialNumber: String,
    val readerModel: ReaderModel,
    val messageType: String,
    val message: String
) : BaseStatus(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(serialNumber)
            writeString(readerModel.name)
            writeString(messageType)
            writeString(message)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ReaderMessageParcelable> {
        /**
         * Reads must follow the write order exactly. A null string or an unknown model name
         * throws.
         */
        override fun createFromParcel(parcel: Parcel) = ReaderMessageParcelable(
            parcel.readString()!!,
            parcel.readString()!!.let { ReaderModel.valueOf(it) },
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<ReaderMessageParcelable>(size)
    }
}

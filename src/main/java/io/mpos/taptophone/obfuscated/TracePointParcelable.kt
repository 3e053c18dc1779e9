/*
 * Makes a record of five nullable strings parcelable by writing each field to a Parcel and
 * exposing a CREATOR for reading it back.
 */
package io.mpos.taptophone.obfuscated

import android.os.Parcel
import android.os.Parcelable

data class TracePointParcelable(
    val category: String?,
    val action: String?,
    val time: String?,
    val error: String?,
    val info: String?,
) : Parcelable {
    /**
     * A Parcel stores no field names, so any reader must take the strings back in this same
     * declaration order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category)
        dest.writeString(action)
        dest.writeString(time)
        dest.writeString(error)
        dest.writeString(info)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = TracePointParcelableCreator()
    }
}

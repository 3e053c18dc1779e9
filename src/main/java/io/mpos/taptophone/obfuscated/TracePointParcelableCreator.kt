/*
 * Rebuilds a TracePointParcelable from a Parcel by reading five strings in a fixed order. None of
 * them is checked, so any of the five can come back null.
 */
package io.mpos.taptophone.obfuscated

import android.os.Parcel
import android.os.Parcelable

class TracePointParcelableCreator : Parcelable.Creator<TracePointParcelable> {
    // Same order as TracePointParcelable.writeToParcel.
    override fun createFromParcel(parcel: Parcel): TracePointParcelable = TracePointParcelable(
        category = parcel.readString(),
        action = parcel.readString(),
        time = parcel.readString(),
        error = parcel.readString(),
        info = parcel.readString(),
    )

    /**
     * Returns an array of the given size, filled with nulls.
     */
    override fun newArray(size: Int): Array<TracePointParcelable?> = arrayOfNulls(size)
}

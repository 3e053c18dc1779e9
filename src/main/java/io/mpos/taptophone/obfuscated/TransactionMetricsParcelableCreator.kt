/*
 * Rebuilds TransactionMetricsParcelable from a Parcel in a fixed order: an int count, that many
 * trace points, one TransactionParcelable, then three strings that must not be null. Reading in
 * any other order shifts every later field.
 */
package io.mpos.taptophone.obfuscated

import android.os.Parcel
import android.os.Parcelable

internal class TransactionMetricsParcelableCreator : Parcelable.Creator<TransactionMetricsParcelable> {
    // Same order as TransactionMetricsParcelable.writeToParcel: the count, the trace points, then five strings.
    override fun createFromParcel(parcel: Parcel): TransactionMetricsParcelable {
        val tracePoints = ArrayList<TracePointParcelable>()
        // A count of 0 gives an empty list, and a negative count reads no trace points at all.
        repeat(parcel.readInt()) {
            tracePoints.add(TracePointParcelable.CREATOR.createFromParcel(parcel))
        }
        // Each !! throws NullPointerException if a null string was written for status, merchantId
        // or serialNumber.
        return TransactionMetricsParcelable(
            tracepoints = tracePoints,
            transaction = TransactionParcelable.CREATOR.createFromParcel(parcel),
            status = parcel.readString()!!,
            merchantId = parcel.readString()!!,
            serialNumber = parcel.readString()!!,
        )
    }

    override fun newArray(size: Int): Array<TransactionMetricsParcelable?> = arrayOfNulls(size)
}

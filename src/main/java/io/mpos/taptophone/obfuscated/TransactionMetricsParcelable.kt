/*
 * Carries transaction metrics across Android Parcel boundaries: a list of trace points, a
 * transaction, a status, a merchant id and a serial number, written field by field and read back
 * through CREATOR.
 */
package io.mpos.taptophone.obfuscated

import android.os.Parcel
import android.os.Parcelable

internal data class TransactionMetricsParcelable(
    val tracepoints: ArrayList<TracePointParcelable>,
    val transaction: TransactionParcelable,
    val status: String,
    val merchantId: String,
    val serialNumber: String
) : Parcelable {

    /**
     * Parcel data is positional. The count comes before the trace points so a reader knows how
     * many to read, and only the transaction's identifier and session are written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(tracepoints.size)
        tracepoints.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(transaction.identifier)
        dest.writeString(transaction.session)
        dest.writeString(status)
        dest.writeString(merchantId)
        dest.writeString(serialNumber)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionMetricsParcelable> = TransactionMetricsParcelableCreator()
    }
}

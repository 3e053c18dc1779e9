/*
 * Rebuilds a TransactionParcelable from a Parcel by reading identifier and then session as
 * strings, so the writer must put them in that order. newArray returns a null-filled array of the
 * requested size.
 */
package io.mpos.taptophone.obfuscated

import android.os.Parcel
import android.os.Parcelable

internal class StringPairParcelCreator : Parcelable.Creator<TransactionParcelable> {

    override fun createFromParcel(parcel: Parcel): TransactionParcelable {
        return TransactionParcelable(
            identifier = parcel.readString(),
            session = parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<TransactionParcelable?> {
        return arrayOfNulls(size)
    }

}

/*
 * Parcelable pair of nullable strings, written as identifier then session. Parcel reads must
 * follow that same order, and describeContents reports no special contents.
 */
package io.mpos.taptophone.obfuscated

import android.os.Parcel
import android.os.Parcelable

internal data class TransactionParcelable(
    val identifier: String?,
    val session: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        dest.writeString(session)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TransactionParcelable> = StringPairParcelCreator()
    }
}

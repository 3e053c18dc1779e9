/*
 * Rebuilds ReaderMessage objects from a Parcel by reading four strings in a fixed order, parsing
 * the second as a ReaderModel name.
 */
package io.mpos.taptophone.obfuscated

import android.os.Parcel
import android.os.Parcelable

internal class ParcelCreator: Parcelable.Creator<ReaderMessage> {
                override fun createFromParcel(source: Parcel): ReaderMessage {
                    return ReaderMessage(
                        source.readString()!!,
                        ReaderModel.valueOf(source.readString()!!),
                        source.readString()!!,
                        source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<ReaderMessage?> {
                    return arrayOfNulls(size)
                }
            }

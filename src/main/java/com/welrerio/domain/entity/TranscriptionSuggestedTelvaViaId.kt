/*
 * Wraps a single string and makes it Parcelable by writing only that string. Reading it back uses
 * !!, so a null string in the parcel throws NullPointerException.
 */
package com.welrerio.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class TranscriptionSuggestedTelvaViaId(val value: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    class Creator : Parcelable.Creator<TranscriptionSuggestedTelvaViaId> {
        override fun createFromParcel(parcel: Parcel): TranscriptionSuggestedTelvaViaId {
            return TranscriptionSuggestedTelvaViaId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TranscriptionSuggestedTelvaViaId?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TranscriptionSuggestedTelvaViaId> = Creator()
    }
}

/*
 * Holds four display strings for an opportunity list and copies them through a Parcel in a fixed
 * order: stage, user, timestamp, then owner.
 */
package com.welrerio.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class OpportunityLabel(val stageName: String, val lastModifiedUserName: String, val lastModifiedTimestamp: String, val ownerName: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(stageName)
            writeString(lastModifiedUserName)
            writeString(lastModifiedTimestamp)
            writeString(ownerName)
        }
    }

    /**
     * The companion is named CREATOR so that Android can find the creator as a static field with
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<OpportunityLabel> {
        override fun createFromParcel(parcel: Parcel): OpportunityLabel {
            // All four fields are non-null, so any null string read back throws at its !! instead
            // of building a partial label.
            return OpportunityLabel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OpportunityLabel?> {
            return arrayOfNulls(size)
        }
    }
}

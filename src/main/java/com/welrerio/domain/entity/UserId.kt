/*
 * Wraps a user id string so it can travel through Android Parcels. toString returns the bare value
 * instead of the usual data class form.
 */
package com.welrerio.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class UserId(
    private val value: String
) : Parcelable {
    /**
     * Reads the string that writeToParcel wrote. The non-null assertion throws if the parcel holds
     * null at this position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun toString(): String = value

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up that static field to rebuild parcelled instances.
     */
    companion object CREATOR : Parcelable.Creator<UserId> {
        override fun createFromParcel(parcel: Parcel): UserId {
            return UserId(parcel)
        }

        override fun newArray(size: Int): Array<UserId?> {
            return arrayOfNulls(size)
        }
    }
}

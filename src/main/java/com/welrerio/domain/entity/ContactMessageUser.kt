/*
 * Holds a user's id, name and optional last image update time, and turns them into an Android
 * Parcel and back. writeToParcel writes userId, name, then the timestamp, and CREATOR reads them
 * back in that same order, so both must change together.
 */
package com.welrerio.domain.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ContactMessageUser(
    val userId: String,
    val name: String,
    val lastImageUpdateTimestamp: Date?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(name)
        // Date is written as Serializable, so a null timestamp is written and read back as null.
        dest.writeSerializable(lastImageUpdateTimestamp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactMessageUser> = object : Parcelable.Creator<ContactMessageUser> {

            override fun createFromParcel(parcel: Parcel): ContactMessageUser {
                return ContactMessageUser(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as Date?
                )
            }

            override fun newArray(size: Int): Array<ContactMessageUser?> {
                return arrayOfNulls(size)
            }
        }
    }
}

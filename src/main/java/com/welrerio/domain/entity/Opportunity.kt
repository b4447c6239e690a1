/*
 * Holds one opportunity record and writes it to an Android Parcel one field at a time.
 * writeToParcel and the CREATOR companion must list the fields in the same order, because a Parcel
 * keeps no field names and reads values back by position.
 */
package com.welrerio.domain.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

@SuppressLint("ParcelCreator")
data class Opportunity(val referenceUrl: String,
                       val name: String?,
                       val stageName: String?,
                       val lastModifiedUserName: String?,
                       val lastModifiedTimestamp: Date?,
                       val ownerName: String?
                ): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(referenceUrl)
            writeString(name)
            writeString(stageName)
            writeString(lastModifiedUserName)
            // The nullable Date is stored through Java serialization, so createFromParcel casts
            // the result of readSerializable back to Date?.
            writeSerializable(lastModifiedTimestamp)
            writeString(ownerName)
        }
    }

    companion object CREATOR : Parcelable.Creator<Opportunity> {
        override fun createFromParcel(parcel: Parcel): Opportunity {
            // referenceUrl is non-null, so if the first string read back is null, this line throws
            // a NullPointerException.
            return Opportunity(parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Opportunity?> {
            return arrayOfNulls(size)
        }
    }

}

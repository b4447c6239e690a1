/*
 * Carries one company detail value with its update time and data source across Android parcels.
 * writeToParcel and Creator.createFromParcel must keep the same field order: the string value,
 * then the serialized date, then the enum name.
 */
package com.welrerio.domain.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class CompanyDetailField(
    val fieldValue: String?,
    val updatedAt: Date?,
    val dataSourceType: DataSourceType
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fieldValue)
        dest.writeSerializable(updatedAt)
        // The enum is written by name, so reading it back uses valueOf, and a null name makes the
        // !! throw.
        dest.writeString(dataSourceType.name)
    }

    class Creator : Parcelable.Creator<CompanyDetailField> {
        override fun createFromParcel(parcel: Parcel) = CompanyDetailField(
            parcel.readString(),
            parcel.readSerializable() as Date?,
            DataSourceType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<CompanyDetailField?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyDetailField> = Creator()
    }

}

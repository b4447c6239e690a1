/*
 * Lists the two login methods and makes them Parcelable by writing the constant's name and reading
 * it back.
 */
package com.welrerio.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * ログイン時に利用する方法を表します。
 */
enum class LoginMethod : Parcelable {
    EMAIL_PASSWORD,
    SSO;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginMethod> = object : Parcelable.Creator<LoginMethod> {
            override fun createFromParcel(parcel: Parcel): LoginMethod {
                // Relies on writeToParcel having stored the name. A null or unknown name throws
                // rather than yielding a constant.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LoginMethod?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * A Parcelable user record that writes its three fields as strings and reads them back in the same
 * order. On reading, id and name are asserted non-null and departmentName may be null. Its
 * toString prints the record as User(...) instead of the class name.
 */
package app.telvavia.model

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(
    val id: String,
    val name: String,
    val departmentName: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = object : Parcelable.Creator<UserInfo>{
            // This order must match writeToParcel, or the values land in the wrong fields. A null
            // id or name here throws NullPointerException.
            override fun createFromParcel(source: Parcel): UserInfo = UserInfo(
                id = source.readString()!!,
                name = source.readString()!!,
                departmentName = source.readString()
            )

            override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls<UserInfo?>(size)

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String = "User(id=$id, name=$name, departmentName=$departmentName)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(departmentName)
    }

}

/*
 * Parcelable wrapper around a list of selectable country items. writeToParcel writes the size and
 * then each item in order. CREATOR reads that size and rebuilds the items one by one into an
 * ArrayList, so both sides must keep the same layout.
 */
package app.country

import android.os.Parcel
import android.os.Parcelable
import java.util.AbstractList
import java.util.ArrayList

data class ImmutableCountryList constructor(
    val `value`: AbstractList<SelectableCountryItem>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value.size)
        value.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ImmutableCountryList> {
        override fun createFromParcel(parcel: Parcel): ImmutableCountryList {
            val size = parcel.readInt()
            val list = ArrayList<SelectableCountryItem>(size)
            repeat(size) {
                list += SelectableCountryItem.CREATOR.createFromParcel(parcel)
            }
            return ImmutableCountryList(list)
        }

        override fun newArray(size: Int): Array<out ImmutableCountryList?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Defines two parcelable selection variants: one carries a list of integer resource ids, the other
 * a group id plus a list of category name strings. Each variant writes its fields to a Parcel, and
 * its CREATOR reads them back in the same order, so writeToParcel and createFromParcel must be
 * changed together.
 */
package app.contact.viewstate

import android.os.Parcel
import android.os.Parcelable

sealed interface SelectionType : Parcelable {
    data class ContactType(val nameResources: ArrayList<Int>) : SelectionType {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The count goes first so createFromParcel knows how many ints follow; for example,
            // [3, 7] is written as 2, 3, 7.
            parcel.writeInt(nameResources.size)
            nameResources.forEach { parcel.writeInt(it) }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<ContactType> {
            override fun createFromParcel(parcel: Parcel): ContactType {
                val size = parcel.readInt()
                // The list capacity is preset from the stored count; a negative count from a
                // corrupt parcel would make the ArrayList constructor throw.
                val list = ArrayList<Int>(size)
                repeat(size) {
                    list.add(parcel.readInt())
                }
                return ContactType(list)
            }

            override fun newArray(size: Int): Array<ContactType?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Category(
        val groupId: String,
        val categoryNames: ArrayList<String>
    ) : SelectionType {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupId)
            parcel.writeStringList(categoryNames)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                // Fields are read in the order writeToParcel wrote them, groupId then the list;
                // the !! throws if either comes back null.
                return Category(
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }
}

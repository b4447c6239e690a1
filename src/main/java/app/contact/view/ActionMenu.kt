package app.contact.view

import android.os.Parcel
import android.os.Parcelable

sealed class ActionMenu {

    data class Shown(val menuTypes: List<MenuType>) : ActionMenu(), Parcelable {

        /**
         * Writes the count, then each enum name; createFromParcel must read them back in exactly
         * this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(menuTypes.size)
            for (menuType in menuTypes) {
                parcel.writeString(menuType.name)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Shown> {
            override fun createFromParcel(parcel: Parcel): Shown {
                val size = parcel.readInt()
                val menuTypes = ArrayList<MenuType>(size)
                var index = 0
                while (index != size) {
                    // A null or unknown name throws here instead of dropping the entry.
                    menuTypes.add(MenuType.valueOf(parcel.readString()!!))
                    index++
                }
                return Shown(menuTypes)
            }

            override fun newArray(size: Int): Array<Shown?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object ActionMenuHidden : ActionMenu()

    // The shown menu under the name the contact detail's collector matches it by, and the hidden one under the
    // name the view property mapper builds it by.
    typealias ActionMenuShown = Shown
    typealias Hidden = ActionMenuHidden

}

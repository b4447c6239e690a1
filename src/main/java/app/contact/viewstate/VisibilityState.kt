/*
 * Parcelable visibility flag: Shown wraps a SelectionType, and NotShown is a singleton with no
 * data. Each CREATOR reads exactly what its writeToParcel wrote.
 */
package app.contact.viewstate

import android.os.Parcel
import android.os.Parcelable

sealed interface VisibilityState : Parcelable {
    data class Shown(val type: SelectionType) : VisibilityState {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeParcelable records the concrete class, so readParcelable can find the matching
            // SelectionType CREATOR.
            parcel.writeParcelable(type, flags)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Shown> {
            override fun createFromParcel(parcel: Parcel): Shown {
                // The class loader lets the nested SelectionType classes be resolved; the !!
                // throws if null was stored.
                return Shown(parcel.readParcelable(Shown::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<Shown?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object NotShown : VisibilityState {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This int carries no information; createFromParcel reads it back so the parcel
            // position stays aligned.
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR: Parcelable.Creator<NotShown> = object : Parcelable.Creator<NotShown> {
            override fun createFromParcel(parcel: Parcel): NotShown {
                parcel.readInt()
                return NotShown
            }

            override fun newArray(size: Int): Array<NotShown?> {
                return arrayOfNulls(size)
            }
        }
    }
}

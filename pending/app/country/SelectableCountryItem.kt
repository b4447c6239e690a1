package app.country

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified

data class SelectableCountryItem constructor(
    @StringRes
    val name: Int,
    val code: TelvaViaCountryCodeSpecified?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * name is a string resource id stored as an int. The write order must match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(name)
        dest.writeParcelable(code, flags)
    }

    companion object CREATOR : Parcelable.Creator<SelectableCountryItem> {

        /**
         * NONE has a null code, so code-based comparators sort it first.
         */
        val NONE = SelectableCountryItem(R.string.country_none_name, null)

        override fun createFromParcel(parcel: Parcel): SelectableCountryItem {
            return SelectableCountryItem(
                name = parcel.readInt(),
                code = parcel.readParcelable(SelectableCountryItem::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<out SelectableCountryItem?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Parcelable UI state holding the filtered country list, the filter text and the selected code.
 * writeToParcel writes the list, then the query, then the selection. createFromParcel reads them
 * back in exactly that order, so the two must change together.
 */
package app.country

import android.os.Parcel
import android.os.Parcelable
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified

data class SelectCountryUiState(
    val filteredCountryList: ImmutableCountryList,
    val filterQuery: String,
    val selected: TelvaViaCountryCodeSpecified?
) : Parcelable{

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        filteredCountryList.writeToParcel(dest, flags)
        dest.writeString(filterQuery)
        dest.writeParcelable(selected, flags)
    }

    companion object CREATOR : Parcelable.Creator<SelectCountryUiState> {
        override fun createFromParcel(parcel: Parcel): SelectCountryUiState {
            return SelectCountryUiState(
                filteredCountryList = ImmutableCountryList.CREATOR.createFromParcel(parcel),
                filterQuery = parcel.readString()!!,
                selected = parcel.readParcelable(SelectCountryUiState::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<out SelectCountryUiState?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries a candidate's editable form fields plus per-field format-error flags, and is Parcelable
 * so it can travel in an Intent extra or saved state. The Parcel constructor and writeToParcel
 * must keep exactly the same field order: ten strings, the country code parcelable, five address
 * strings, then five booleans written as ints. Adding, removing or reordering a field in one
 * without the other shifts every later read and misassigns values.
 */
package app.zenroza

import android.os.Parcel
import android.os.Parcelable
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified

/**
 * As a data class, equals, hashCode and copy cover all twenty-one constructor properties.
 */
data class CandidateFormData(
    val companyName: String?,
    val lastName: String?,
    val firstName: String?,
    val departmentName: String?,
    val title: String?,
    val tel1: String?,
    val mobile: String?,
    val fax: String?,
    val email: String?,
    val memo: String?,
    val countryCode: TelvaViaCountryCodeSpecified?,
    val postalCode: String?,
    val prefecture: String?,
    val city: String?,
    val street: String?,
    val building: String?,
    val isPostalCodeFormatError: Boolean,
    val isEmailFormatError: Boolean,
    val isFaxFormatError: Boolean,
    val isTel1FormatError: Boolean,
    val isMobileFormatError: Boolean
) : Parcelable {
    /**
     * Reads values back in the order writeToParcel wrote them; this class's class loader is passed
     * for the nested country code, and a string written as null reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(CandidateFormData::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyName)
        parcel.writeString(lastName)
        parcel.writeString(firstName)
        parcel.writeString(departmentName)
        parcel.writeString(title)
        parcel.writeString(tel1)
        parcel.writeString(mobile)
        parcel.writeString(fax)
        parcel.writeString(email)
        parcel.writeString(memo)
        // When countryCode is null, writeParcelable writes a null marker, which readParcelable
        // turns back into null.
        parcel.writeParcelable(countryCode, flags)
        parcel.writeString(postalCode)
        parcel.writeString(prefecture)
        parcel.writeString(city)
        parcel.writeString(street)
        parcel.writeString(building)
        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true, so
        // isPostalCodeFormatError = true is written as 1 and read back as true.
        parcel.writeInt(if (isPostalCodeFormatError) 1 else 0)
        parcel.writeInt(if (isEmailFormatError) 1 else 0)
        parcel.writeInt(if (isFaxFormatError) 1 else 0)
        parcel.writeInt(if (isTel1FormatError) 1 else 0)
        parcel.writeInt(if (isMobileFormatError) 1 else 0)
    }

    /**
     * The companion is named CREATOR because the Parcelable contract looks up the factory under
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<CandidateFormData> {
        override fun createFromParcel(parcel: Parcel): CandidateFormData {
            return CandidateFormData(parcel)
        }

        /**
         * The returned array is filled with nulls for the platform to populate.
         */
        override fun newArray(size: Int): Array<CandidateFormData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Replaces the generated data-class toString with a hand-built one whose prefix is
     * DraftZenroZaCandidateViewProperty, not the class name.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("DraftZenroZaCandidateViewProperty(")
            .append("companyName=").append(companyName)
            .append(", lastName=").append(lastName)
            .append(", firstName=").append(firstName)
            .append(", departmentName=").append(departmentName)
            .append(", title=").append(title)
            .append(", tel1=").append(tel1)
            .append(", mobile=").append(mobile)
            .append(", fax=").append(fax)
            .append(", email=").append(email)
            .append(", memo=").append(memo)
            .append(", countryCode=").append(countryCode)
            .append(", postalCode=").append(postalCode)
            .append(", prefecture=").append(prefecture)
            .append(", city=").append(city)
            .append(", street=").append(street)
            .append(", building=").append(building)
            .append(", isPostalCodeFormatError=").append(isPostalCodeFormatError)
            .append(", isEmailFormatError=").append(isEmailFormatError)
            .append(", isFaxFormatError=").append(isFaxFormatError)
            .append(", isTel1FormatError=").append(isTel1FormatError)
            .append(", isMobileFormatError=").append(isMobileFormatError)
            .append(")")
            .toString()
    }
}

/*
 * Carries one contact's suggested details (name, company, department, title, phone numbers, email,
 * memo, country code, address and a share flag) across Android Parcels. writeToParcel writes each
 * property in declaration order, and the CREATOR reads them back in the same order, because a
 * Parcel holds values by position, not by name. Nested parcelables are read with this class's
 * class loader, the address travels as a Serializable, and the share flag travels as an int.
 * Adding, removing or reordering a property requires matching edits in both writeToParcel and
 * createFromParcel, or later values are read into the wrong slots.
 */
package app.telvavia.inbox3

import android.os.Parcel
import android.os.Parcelable
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified
import com.welrerio.domain.entity.Address
import com.welrerio.domain.entity.WelrerioOrganizationCode
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId

data class VallaNix(
    val id: TranscriptionSuggestedTelvaViaId,
    val organizationCode: WelrerioOrganizationCode?,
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
    val address: Address?,
    val telvaViaShareFlag: Boolean,
) : Parcelable {
    /**
     * Write order must stay identical to the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(id, flags)
        dest.writeParcelable(organizationCode, flags)
        dest.writeString(companyName)
        dest.writeString(lastName)
        dest.writeString(firstName)
        dest.writeString(departmentName)
        dest.writeString(title)
        dest.writeString(tel1)
        dest.writeString(mobile)
        dest.writeString(fax)
        dest.writeString(email)
        dest.writeString(memo)
        dest.writeParcelable(countryCode, flags)
        // Address goes through Java serialization rather than Parcelable, so it is read back with
        // readSerializable and a cast.
        dest.writeSerializable(address)
        // The flag is stored as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if (telvaViaShareFlag) 1 else 0)
    }

    /**
     * Returns 0, declaring no file descriptors in the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VallaNix> {
            override fun createFromParcel(parcel: Parcel): VallaNix {
                // The first read is asserted non-null because id is not nullable, so a parcel
                // holding null in that slot throws here.
                return VallaNix(
                    parcel.readParcelable(VallaNix::class.java.classLoader)!!,
                    parcel.readParcelable(VallaNix::class.java.classLoader),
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
                    parcel.readParcelable(VallaNix::class.java.classLoader),
                    parcel.readSerializable() as Address?,
                    parcel.readInt() != 0
                )
            }

            // Returns an array of nulls of the requested size for the Parcel to fill.
            override fun newArray(size: Int): Array<VallaNix?> {
                return arrayOfNulls(size)
            }
        }
    }
}

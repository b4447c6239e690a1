/*
 * A Parcelable record with ten fields that writes them to the parcel and reads them back by hand
 * in one fixed order. The nullable address and country code each get a presence int first (0 for
 * absent, 1 for present). The other nullable strings rely on Parcel's own null handling for
 * strings, and the date goes through writeSerializable without a flag.
 */
package app.telvavia.model

import android.os.Parcel
import android.os.Parcelable
import com.welrerio.domain.constant.TelvaViaCountryCode
import java.util.Date
import com.welrerio.domain.entity.Address

data class LegacyTelvaVia(
    val id: String,
    val companyId: String?,
    val companyName: String,
    val lastName: String?,
    val firstName: String?,
    val departmentName: String?,
    val title: String?,
    val exchangeDate: Date?,
    val address: Address?,
    val countryCode: TelvaViaCountryCode?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LegacyTelvaVia> = object : Parcelable.Creator<LegacyTelvaVia> {
            // The reads must follow writeToParcel's order exactly. The !! on id and companyName
            // throws NullPointerException if the parcel holds null in those slots.
            override fun createFromParcel(source: Parcel): LegacyTelvaVia = LegacyTelvaVia(
                    id = source.readString()!!,
                    companyId = source.readString(),
                    companyName = source.readString()!!,
                    lastName = source.readString(),
                    firstName = source.readString(),
                    departmentName = source.readString(),
                    title = source.readString(),
                    exchangeDate = source.readSerializable() as Date?,
                    address = if (source.readInt() == 0) null else source.readSerializable() as Address,
                    countryCode = if (source.readInt() == 0) null else TelvaViaCountryCode.valueOf(source.readString()!!)
            )

            override fun newArray(size: Int): Array<LegacyTelvaVia?> = arrayOfNulls<LegacyTelvaVia?>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String =
        "Old(id=$id, companyId=$companyId, companyName=$companyName, lastName=$lastName, firstName=$firstName, " +
            "departmentName=$departmentName, title=$title, exchangeDate=$exchangeDate, address=$address, " +
            "countryCode=$countryCode)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(companyId)
        dest.writeString(companyName)
        dest.writeString(lastName)
        dest.writeString(firstName)
        dest.writeString(departmentName)
        dest.writeString(title)
        dest.writeSerializable(exchangeDate)
        // Writing 0 and no value tells createFromParcel to skip the read entirely.
        if (address == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeSerializable(address)
        }
        if (countryCode == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // Only the constant's name is written, not its ordinal, so reordering the enum does
            // not change how stored values read back.
            dest.writeString(countryCode.name)
        }
    }

}

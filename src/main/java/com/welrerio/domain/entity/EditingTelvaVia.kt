/*
 * Holds an editable, serializable contact record whose text fields are never null, with missing
 * values filled as empty strings. Instances are built from a stored TelvaVia or a ParsedVCard
 * through the companion factories and changed through their var fields. deepCopy duplicates them
 * so that copies do not share nested Address and Acl objects. The exchange date is stored as a
 * DateJp-formatted string under the JSON name exchangeDate and is read or written as a Date only
 * through exchangeDate and setExchangeDate.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.DateType
import java.io.Serializable
import java.util.Date
import com.squareup.moshi.Json

data class EditingTelvaVia(
    val id: String = "",
    @Json(name = "exchangeDate")
    private var _exchangeDate: String = "",
    var companyName: String = "",
    var departmentName: String = "",
    var title: String = "",
    var lastName: String = "",
    var firstName: String = "",
    var tel: String = "",
    var email: String = "",
    var fax: String = "",
    val address: Address = Address(),
    var secondTel: String = "",
    var mobile: String = "",
    var url: String = "",
    val acl: Acl = Acl(TelvaViaShare().apply { setAllPublicity(false) })
) : Serializable {

    companion object {
        /**
         * The date is applied after construction because the constructor takes only the formatted
         * string. A missing acl gives Acl(null), not the default share.
         */
        fun from(telvaVia: TelvaVia): EditingTelvaVia {
            return EditingTelvaVia(
                id = telvaVia.id,
                companyName = telvaVia.companyName.orEmpty(),
                departmentName = telvaVia.departmentName.orEmpty(),
                title = telvaVia.title.orEmpty(),
                lastName = telvaVia.lastName.orEmpty(),
                firstName = telvaVia.firstName.orEmpty(),
                tel = telvaVia.tel.orEmpty(),
                email = telvaVia.email.orEmpty(),
                fax = telvaVia.fax.orEmpty(),
                address = Address.from(telvaVia.address),
                secondTel = telvaVia.secondTel.orEmpty(),
                mobile = telvaVia.mobile.orEmpty(),
                url = telvaVia.url.orEmpty(),
                acl = Acl(telvaVia.acl?.share)
            ).apply { setExchangeDate(telvaVia.exchangeDate) }
        }

        /**
         * Leaves id and the exchange date empty and the acl at its default, because none of these
         * are read from the ParsedVCard.
         */
        fun from(parsedVCard: ParsedVCard): EditingTelvaVia {
            return EditingTelvaVia(
                companyName = parsedVCard.companyName.orEmpty(),
                departmentName = parsedVCard.departmentName.orEmpty(),
                title = parsedVCard.title.orEmpty(),
                lastName = parsedVCard.lastName.orEmpty(),
                firstName = parsedVCard.firstName.orEmpty(),
                tel = parsedVCard.tel.orEmpty(),
                email = parsedVCard.email.orEmpty(),
                fax = parsedVCard.fax.orEmpty(),
                address = Address.from(parsedVCard.address),
                secondTel = parsedVCard.secondTel.orEmpty(),
                mobile = parsedVCard.mobile.orEmpty(),
                url = parsedVCard.url.orEmpty()
            )
        }
    }

    // A plain copy would share the mutable Address and the Acl, so one copy's address edits would
    // appear in the other; both are copied explicitly.
    fun deepCopy() = copy(
        address = address.copy(),
        acl = acl.deepCopy()
    )

    data class Address(
        var postalCode: String = "",
        var prefecture: String = "",
        var city: String = "",
        var street: String = "",
        var building: String = ""
    ) : Serializable {
        companion object {
            /**
             * A null address yields an Address with all five fields empty.
             */
            fun from(address: com.welrerio.domain.entity.Address?): Address {
                return Address(
                    postalCode = address?.postalCode.orEmpty(),
                    prefecture = address?.prefecture.orEmpty(),
                    city = address?.city.orEmpty(),
                    street = address?.street.orEmpty(),
                    building = address?.building.orEmpty()
                )
            }

            fun from(address: ParsedVCard.Address?): Address {
                return Address(
                    postalCode = address?.postalCode.orEmpty(),
                    prefecture = address?.prefecture.orEmpty(),
                    city = address?.city.orEmpty(),
                    street = address?.street.orEmpty(),
                    building = address?.building.orEmpty()
                )
            }
        }
    }

    data class Acl(
        val share: TelvaViaShare?
    ) : Serializable {

        /**
         * A null share stays null; otherwise the share is replaced by its copy.
         */
        fun deepCopy() = Acl(share = share?.copy())
    }

    // Parses the stored string as DateJp; the result for an empty string depends on ApiDate.parse.
    fun exchangeDate(): Date? = ApiDate.parse(_exchangeDate, DateType.DateJp)

    // Passing null stores an empty string rather than a formatted date.
    fun setExchangeDate(date: Date?) {
        _exchangeDate = if (date != null) DateType.DateJp.format(date) else ""
    }
}

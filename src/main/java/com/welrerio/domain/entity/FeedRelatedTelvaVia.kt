/*
 * Serializable record of a TelvaVia entry linked to a feed. It holds contact fields, an optional
 * Address and the FeedRelatedUser owner. The name property builds a Name from firstName and
 * lastName, and Address.toFormattedString picks an AddressFormatter layout by country code. The
 * Address fields are vars, so an Address can change after it is built.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.TelvaViaCountryCode
import app.navigation2.AddressFormatter
import java.io.Serializable
import java.util.Date
import app.location.LocaleSetting

class FeedRelatedTelvaVia(
    val id: String,
    val companyId: String?,
    val companyName: String,
    val lastName: String,
    val firstName: String?,
    val departmentName: String?,
    val title: String?,
    val exchangeDate: Date?,
    val address: Address?,
    val owner: FeedRelatedUser,
    val countryCode: TelvaViaCountryCode?,
) : Serializable {

    /**
     * Computed anew on each read, not stored, so it always reflects the current firstName and
     * lastName.
     */
    val name: Name
        get() = Name(firstName, lastName)

    /**
     * Any of the four parts may be null; they are passed to AddressFormatter unchanged and in this
     * order.
     */
    class Address(
        var prefecture: String?,
        var city: String?,
        var street: String?,
        var building: String?
    ) : Serializable {
        fun toFormattedString(countryCode: TelvaViaCountryCode?, localeSetting: LocaleSetting): String {
            // No postal code is known here, so none is formatted.
            val formattedPostalCode: String? = null
            // Japan takes the multi-line, prefecture-first order. Every other code, including a
            // null code, uses the inline order.
            val result = when (countryCode) {
                TelvaViaCountryCode.JAPAN -> AddressFormatter.formatMultiline(
                    formattedPostalCode,
                    prefecture,
                    city,
                    street,
                    building
                )
                else -> AddressFormatter.formatInline(
                    formattedPostalCode,
                    prefecture,
                    city,
                    street,
                    building
                )
            }

            // Callers always get a non-null String: a null, empty or whitespace-only formatter
            // result becomes "".
            return when {
                result.isNullOrBlank() -> ""
                else -> result
            }
        }
    }
}

/*
 * Builds display strings for a postal address from its five parts. formatMultiline puts the postal
 * code, prefecture with city, and street with building on separate lines. formatInline joins
 * street, building, city and prefecture with commas and puts the postal code after them. format
 * first passes the postal code through PostalCodeFormatter and then picks one of the two layouts
 * by country code.
 */
package app.navigation2

import app.location.LocaleSetting
import com.welrerio.domain.constant.TelvaViaCountryCode
import com.welrerio.domain.entity.Address

class AddressFormatter(address: Address) {
    private val postalCode = address.postalCode
    private val prefecture = address.prefecture
    private val city = address.city
    private val street = address.street
    private val building = address.building

    companion object {
        @JvmStatic
        fun formatMultiline(postalCode: String?, prefecture: String?, city: String?, street: String?, building: String?): String {
            // Parts on one line are joined with no separator and blank lines are dropped, e.g.
            // ("1000001", "Tokyo", "Chiyoda", "", null) gives "1000001\nTokyoChiyoda".
            return arrayOf(
                postalCode.orEmpty(),
                "${prefecture.orEmpty() + city.orEmpty()}".trim(),
                "${street.orEmpty() + building.orEmpty()}".trim()
            ).filter {
                !it.isBlank()
            }.joinToString("\n")
        }

        @JvmStatic
        fun formatInline(postalCode: String?, prefecture: String?, city: String?, street: String?, building: String?): String {
            // Null or blank parts are skipped at both levels, so no stray comma or space appears,
            // e.g. street "1-1", city "Osaka", postal code "5300001", the rest null gives "1-1,
            // Osaka 5300001".
            return arrayOf(
                arrayOf(street, building, city, prefecture).filter {
                    !it.isNullOrBlank()
                }.joinToString(", "),
                postalCode
            ).filter {
                !it.isNullOrBlank()
            }.joinToString(" ")
        }

        /**
         * The address as one card shows it: the postal code formatted for the locale, then the
         * multi-line order for a Japanese card and the inline order for any other.
         */
        @JvmStatic
        fun format(postalCode: String?, prefecture: String?, city: String?, street: String?, building: String?, countryCode: TelvaViaCountryCode?, locale: LocaleSetting): String {
            // A null postal code stays null and is then dropped by either layout.
            val formattedPostalCode = postalCode?.let { PostalCodeFormatter.formatPostalCode(it, locale) }
            // A null country code takes the inline layout.
            return if (countryCode == TelvaViaCountryCode.JAPAN) {
                formatMultiline(formattedPostalCode, prefecture, city, street, building)
            } else {
                formatInline(formattedPostalCode, prefecture, city, street, building)
            }
        }
    }

    object PostalCodeFormatter {
        @JvmStatic
        fun formatPostalCode(postalCode: String, localeSetting: LocaleSetting): String {
            var result = postalCode
            val postalCodePattern = "[0-9]+".toPattern()
            // Only an all-digit code is reformatted; a code holding a hyphen, space or letter, or
            // an empty string, fails the match and is returned unchanged.
            if (!postalCodePattern.matcher(result).matches()) return result

            // A seven-digit code splits after its third digit, e.g. "1000001" becomes "100-0001",
            // with the postal mark in front when LocaleSetting.isJapan() holds; codes of any other
            // length pass through.
            if (result.count() == 7 && LocaleSetting.isJapan()) {
                result = "〒" + result.take(3) + "-" + result.drop(3)
            } else if (result.count() == 7) {
                result = result.take(3) + "-" + result.drop(3)
            }

            return result
        }
    }
}

/*
 * Holds an optional postal code and location, compares and hashes by both values, and renders them
 * as display text that includes the postal code only when the aside-note flag is set.
 */
package app.navigation2

import app.location.LocaleSetting
import app.navigation2.AddressFormatter.PostalCodeFormatter

class CompanyAddress(val postalCode: String?, val location: String?) {

    override fun toString(): String {
        return "CompanyAddress(postalCode=$postalCode, location=$location)"
    }

    fun format(isAsideNoteEnable: Boolean, localeSetting: LocaleSetting): String? {
        if (isAsideNoteEnable) {
            val formatPostalCode = postalCode?.takeUnless { it.isBlank() }?.let {
                PostalCodeFormatter.formatPostalCode(it, localeSetting)
            }

            if (postalCode == null && location == null) {
                return null
            }

            // Blank parts are dropped before joining, so a blank postal code with location "X"
            // gives "X", and a blank postal code with a null location gives an empty string, not
            // null.
            return listOf(formatPostalCode.orEmpty(), location.orEmpty()).filterNot { it.isBlank() }.joinToString("\n")
        }

        // Without the flag the postal code is ignored and the location is returned as is, possibly
        // null.
        return location
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompanyAddress) return false

        if (postalCode != other.postalCode) return false
        if (location != other.location) return false

        return true
    }

    override fun hashCode(): Int {
        var result = postalCode?.hashCode() ?: 0
        result = 31 * result + (location?.hashCode() ?: 0)
        return result
    }
}

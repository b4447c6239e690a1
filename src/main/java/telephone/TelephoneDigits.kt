/*
 * Wraps a digit string, and toString returns the bare digits.
 */
package telephone

data class TelephoneDigits(val digits: String) {

    override fun toString(): String = digits
}

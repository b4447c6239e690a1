package app.compose

import android.telephony.PhoneNumberUtils

/**
 * Phone number checks for the number fields of a card.
 */
object PhoneNumbers {
    private val separators = Regex("[\\s()\\-]")

    /**
     * True when the number, without spaces, brackets and hyphens, is a dialable number
     * ("090-1234-5678", "+81 3 1234 5678"); false for text such as "ext. 12".
     */
    fun isValidPhoneNumber(number: String): Boolean =
        PhoneNumberUtils.isGlobalPhoneNumber(number.replace(separators, ""))
}

package phonenumber

import telephone.TelephoneDigits

/**
 * A phone number as the caller card shows it and the call log lookup matches it: its digits alone,
 * every space, hyphen or bracket left out ("03-1234-5678" gives "0312345678").
 */
object PhoneNumberFormatter {
    fun format(number: TelephoneDigits): String = number.digits.filter { it.isDigit() }
}

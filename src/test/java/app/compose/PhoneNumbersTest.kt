/*
 * Checks the phone number validator on plain strings: digits joined by hyphens, spaces,
 * parentheses or a leading plus pass, while words and the empty string fail.
 */
package app.compose

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneNumbersTest {

    @Test
    fun numbersWithSeparatorsAreValid() {
        assertTrue(PhoneNumbers.isValidPhoneNumber("090-1234-5678"))
        assertTrue(PhoneNumbers.isValidPhoneNumber("+81 (3) 1234 5678"))
    }

    @Test
    fun textIsNotANumber() {
        assertFalse(PhoneNumbers.isValidPhoneNumber("ext. 12"))
        assertFalse(PhoneNumbers.isValidPhoneNumber(""))
    }
}

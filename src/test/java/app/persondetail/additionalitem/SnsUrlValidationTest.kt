/*
 * Checks SnsUrlValidation.validate. Null and empty input are valid, an http address is refused for
 * lacking https, and 250 characters pass while 251 are refused.
 */
package app.persondetail.additionalitem

import app.persondetail.additionalitem.SnsUrlValidation.SnsUrlCheck
import app.persondetail.additionalitem.SnsUrlValidation.SnsUrlProblem
import org.junit.Assert.assertEquals
import org.junit.Test

class SnsUrlValidationTest {

    @Test
    fun emptyOrMissingUrlsAreValid() {
        assertEquals(SnsUrlCheck.Valid, SnsUrlValidation.validate(null))
        assertEquals(SnsUrlCheck.Valid, SnsUrlValidation.validate(""))
    }

    @Test
    fun urlMustUseHttps() {
        assertEquals(SnsUrlCheck.Valid, SnsUrlValidation.validate("https://example.com/me"))
        assertEquals(
            SnsUrlCheck.Invalid(SnsUrlProblem.HTTPS_REQUIRED),
            SnsUrlValidation.validate("http://example.com/me"),
        )
    }

    @Test
    fun urlOver250CharactersIsRefused() {
        val prefix = "https://example.com/"
        // Padding the 20-character prefix with 230 letters gives exactly 250 characters, the
        // longest accepted; the next case pads to 251.
        assertEquals(SnsUrlCheck.Valid, SnsUrlValidation.validate(prefix + "a".repeat(250 - prefix.length)))
        assertEquals(
            SnsUrlCheck.Invalid(SnsUrlProblem.LESS_THAN_250_REQUIRED),
            SnsUrlValidation.validate(prefix + "a".repeat(251 - prefix.length)),
        )
    }
}

package matching

import com.welrerio.domain.entity.SynchronizedUser
import com.welrerio.domain.entity.SynchronizedUserBelongingDepartment
import com.welrerio.domain.entity.SynchronizedUserProfileTel
import com.welrerio.domain.entity.TelvaViaCallerCache
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import telephone.TelephoneDigits

/** Which looked-up colleague or biz card counts as the caller of an incoming number. */
class PhoneNumberMatchingTest {
    private val incoming = TelephoneDigits("0312345678")

    private fun colleague(tel: SynchronizedUserProfileTel?) = SynchronizedUser(
        id = "u-1", name = "Sato", email = "sato@example.com",
        belongingDepartment = SynchronizedUserBelongingDepartment("d-1", "Sales"),
        lastImageUpdateTime = null, userProfileTel = tel, userProfileCareer = null, twilioCallableStatus = null,
    )

    private fun card(tel: String?, mobile: String?) = TelvaViaCallerCache(
        id = "c-1", personId = "p-1", companyName = "Acme", departmentName = null,
        lastName = "Ito", firstName = "Ken", tel = tel, secondTel = null, mobile = mobile, lastUpdateTimeAsString = null,
    )

    @Test
    fun aColleagueMatchesThroughAnyProfileNumberButNotOneSharedWithTheUser() {
        val office = SynchronizedUserProfileTel("03-1234-5678", null, null, null)
        assertTrue(isColleagueMatched(incoming, "09011112222", colleague(office)))
        // The number is the signed-in user's own line too, so it names no colleague.
        assertFalse(isColleagueMatched(incoming, "03 1234 5678", colleague(office)))
        assertTrue(isColleagueMatched(incoming, "", colleague(SynchronizedUserProfileTel(null, null, "(03)12345678", null))))
        assertFalse(isColleagueMatched(incoming, "", colleague(SynchronizedUserProfileTel("03-9999-0000", null, null, null))))
        assertFalse(isColleagueMatched(incoming, "", colleague(null)))
    }

    @Test
    fun aBizCardMatchesThroughItsPhoneOrMobileDigits() {
        assertTrue(isBizCardMatched(incoming, card("03-1234-5678", null)))
        assertTrue(isBizCardMatched(incoming, card(null, "0312345678")))
        // The call log may carry the country code that the card leaves out, as the lookup columns do.
        assertTrue(isBizCardMatched(TelephoneDigits("+81312345678"), card("03-1234-5678", null)))
        assertFalse(isBizCardMatched(incoming, card("03-1234-5679", "")))
        // An empty number matches no card, even one without numbers.
        assertFalse(isBizCardMatched(TelephoneDigits(""), card(null, null)))
    }
}

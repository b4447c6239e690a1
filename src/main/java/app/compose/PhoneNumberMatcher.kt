package app.compose

import app.telvavia.entity.TelvaViaSyncEntity
import com.welrerio.domain.entity.PhoneCallTelvaVia
import com.welrerio.domain.entity.UserProfileTel
import telephone.TelephoneDigits

/**
 * Decides whether a looked-up colleague or biz card really carries the incoming number: one of its
 * numbers must be the same number as the caller lookup columns normalize it (spaces, hyphens, brackets,
 * the country code 81 and the leading zero aside).
 */
object PhoneNumberMatcher {

    /**
     * A colleague matches through any of the four profile numbers, except one that is the
     * signed-in user's own number (ownNumber): a line both share names neither of them.
     */
    fun matchesProfile(incoming: TelephoneDigits, ownNumber: String, tel: UserProfileTel?): Boolean {
        if (tel == null) return false
        val own = digitsOf(ownNumber)
        return listOf(tel.phoneNumber, tel.cellPhoneNumber, tel.privateCellPhoneNumber, tel.extensionNumber)
            .any { sameDigits(incoming, it) && digitsOf(it) != own }
    }

    /** A biz card matches through its phone, second phone or mobile number. */
    fun matchesCard(incoming: TelephoneDigits, card: PhoneCallTelvaVia): Boolean =
        listOf(card.tel, card.secondTel, card.mobile).any { sameDigits(incoming, it) }

    private fun sameDigits(incoming: TelephoneDigits, number: String?): Boolean {
        val digits = digitsOf(number)
        return digits.isNotEmpty() && digits == digitsOf(incoming.digits)
    }

    private fun digitsOf(number: String?): String = TelvaViaSyncEntity.SearchTextUtils.normalizeTel(number).orEmpty()
}

package matching

import app.compose.PhoneNumberMatcher
import com.welrerio.domain.entity.PhoneCallTelvaVia
import com.welrerio.domain.entity.SynchronizedUser
import com.welrerio.domain.entity.UserProfileTel
import telephone.TelephoneDigits

/** Whether the synced colleague carries the incoming number (see PhoneNumberMatcher.matchesProfile). */
fun isColleagueMatched(incoming: TelephoneDigits, myPhoneNumber: String, user: SynchronizedUser): Boolean {
    val tel = user.userProfileTel ?: return false
    return PhoneNumberMatcher.matchesProfile(
        incoming,
        myPhoneNumber,
        UserProfileTel(tel.phoneNumber, tel.cellPhoneNumber, tel.privateCellPhoneNumber, tel.extensionNumber)
    )
}

/** Whether the biz card carries the incoming number. */
fun isBizCardMatched(incoming: TelephoneDigits, card: PhoneCallTelvaVia): Boolean =
    PhoneNumberMatcher.matchesCard(incoming, card)

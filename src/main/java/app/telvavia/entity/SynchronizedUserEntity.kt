package app.telvavia.entity

import android.telephony.PhoneNumberUtils
import com.welrerio.domain.entity.SynchronizedUserProfileCareer
import com.welrerio.domain.entity.SynchronizedUserProfileTel
import com.welrerio.domain.entity.SynchronizedUserTwilioCallableStatus

/**
 * A colleague kept on the device (SynchronizedUser table). The profile parts are stored in prefixed columns
 * (user_profile_tel_, user_profile_career_, user_callable_status_); the *ForSearch columns hold the numbers
 * normalized for caller lookup.
 */
data class SynchronizedUserEntity(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val email: String,
    @JvmField val belongingDepartmentId: String,
    @JvmField val lastImageUpdateTime: String?,
    @JvmField val userProfileTel: SynchronizedUserProfileTel?,
    @JvmField val userProfileCareer: SynchronizedUserProfileCareer?,
    @JvmField val userCallStatus: SynchronizedUserTwilioCallableStatus?,
    @JvmField val isSyncCompleted: Boolean,
    @JvmField val userProfilePhoneNumberForSearch: String?,
    @JvmField val userProfileCellPhoneNumberForSearch: String?,
    @JvmField val userProfilePrivateCellPhoneNumberForSearch: String?,
    @JvmField val userProfileExtensionNumberForSearch: String?,
) {
    /** Puts a number into the one form the *ForSearch columns hold and caller lookup queries with. */
    object PhoneNumberNormalizer {
        /**
         * The number in E.164 form, read as a number of [regionCode] (an ISO country code) when it
         * has no country prefix. Null when there is no number or it is not a valid one.
         */
        fun normalizePhoneNumber(phone: String?, regionCode: String): String? =
            phone?.let { PhoneNumberUtils.formatNumberToE164(it, regionCode) }
    }
}

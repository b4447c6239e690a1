package app.telvavia.entity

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
)

/*
 * A flat user record for list rows, built from Moshi-decoded JSON, from a synchronized user, or
 * from the signed-in user's synchronized record. The raw timestamp string stays private and is
 * parsed into a Date only when it is first read. The two from factories rebuild the nested
 * telephone, career and call-status data as new objects of this package's own types.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.DateType
import java.io.Serializable
import java.util.Date
import com.squareup.moshi.Json

data class UserForList(
    val id: String,
    val name: String,
    val email: String,
    val departmentName: String?,
    @Json(name = "lastImageUpdateTime")
    private val _lastImageUpdateTime: String?,
    val userProfileTel: UserProfileTel?,
    val mainUserProfileCareer: UserProfileCareer?,
    val twilioCallableStatus: Twilio.CallableStatus?
) : Serializable {
    /**
     * Parsed on first access and cached after that. It is null when the raw string is null. What
     * an unparseable string yields depends on ApiDate.parse.
     */
    val lastImageUpdateTime: Date? by lazy {
        _lastImageUpdateTime?.let {
            ApiDate.parse(it, DateType.DateTimeWithZone)
        }
    }

    /**
     * The no-argument constructor sets the three required strings to empty strings and every
     * nullable field to null.
     */
    constructor() : this("", "", "", null, null, null, null, null)

    companion object {
        // Maps a synchronized user. The department name comes from the belonging department, not
        // from the career record. Each nested object is null when its source is null.
        fun from(user: SynchronizedUser): UserForList = UserForList(
            id = user.id,
            name = user.name,
            email = user.email,
            departmentName = user.belongingDepartment.departmentName,
            _lastImageUpdateTime = user.lastImageUpdateTime,
            userProfileTel = user.userProfileTel?.let {
                UserProfileTel(
                    phoneNumber = it.phoneNumber,
                    cellPhoneNumber = it.cellPhoneNumber,
                    privateCellPhoneNumber = it.privateCellPhoneNumber,
                    extensionNumber = it.extensionNumber
                )
            },
            mainUserProfileCareer = user.userProfileCareer?.let {
                UserProfileCareer(
                    departmentName = it.departmentName,
                    title = it.title
                )
            },
            twilioCallableStatus = user.twilioCallableStatus?.let {
                Twilio.CallableStatus(
                    isCallable = it.isCallable,
                    unCallableStatus = when (it.unCallableStatus) {
                        // This when has no else branch and lists every constant of the
                        // synchronized enum. If that enum gains a constant, this code stops
                        // compiling until the new constant is mapped here.
                        null -> null
                        SynchronizedUserTwilioCallableStatus.UnCallableStatus.CONTRACT_UNAVAILABLE_CALL -> Twilio.UnCallableStatus.CONTRACT_UNAVAILABLE_CALL
                        SynchronizedUserTwilioCallableStatus.UnCallableStatus.OTHER -> Twilio.UnCallableStatus.OTHER
                    }
                )
            }
        )

        // Maps the signed-in user's record. No telephone data is carried. A career object is
        // always created, even when both of its fields are null. The call status is fixed to not
        // callable, with no reason given.
        fun from(user: SynchronizedMe): UserForList = UserForList(
            id = user.id,
            name = user.name,
            email = user.email,
            departmentName = user.belongingDepartmentName,
            _lastImageUpdateTime = user.lastImageUpdateTimeString,
            userProfileTel = null,
            mainUserProfileCareer = with(user) {
                UserProfileCareer(
                    departmentName = userProfileCareerDepartmentName,
                    title = userProfileCareerTitle
                )
            },
            twilioCallableStatus = Twilio.CallableStatus(
                isCallable = false,
                unCallableStatus = null
            )
        )
    }
}

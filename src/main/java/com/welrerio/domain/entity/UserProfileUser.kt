/*
 * Holds one user's profile as read from JSON through Moshi, keeping the raw date strings from the
 * API as fields and deriving a parsed last-image-update time from them when asked. The class
 * implements TelvaViaDetailOwnerContract and Serializable. Its nested FollowStatus is Serializable
 * too, so it can go along when the profile is serialized. The department name and title name are
 * not constructor parameters; their values come from property delegates.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.AccountEdition
import com.welrerio.domain.constant.DateType
import com.welrerio.domain.utility.NullToEmptyString
import app.util7.CareerTitles
import app.util7.DepartmentNames
import com.squareup.moshi.Json
import java.io.Serializable
import java.util.Date

class UserProfileUser(
    override val id                : String,
    override var name              : String,
    override val email             : String,
    @NullToEmptyString
    override val subEmail          : String,
    val billingGroupId             : String?,
    val contractId                 : String?,
    override val company           : BelongingCompany,
    override val mainDepartment    : BelongingDepartment,
    val isSuspended                : Boolean,
    val userProfileTel             : UserProfileTel?,
    val mainUserProfileCareer      : UserProfileCareer?,
    val admin                      : Boolean?,
    val edition                    : AccountEdition?,
    @Json(name = "effectiveDateFrom") var _effectiveDateFrom : String?,
    @Json(name = "lastImageUpdateTime") var _lastImageUpdateTime : String?,
    var telvaViaCount               : Int?,
    val isSyncTarget               : Boolean?,
    val twilioCallableStatus       : Twilio.CallableStatus?,
    val followStatus               : FollowStatus?,
    /** The user's id in PhoneAppli People, when the company links the two services. */
    val phoneAppliPeopleId         : String? = null
) : TelvaViaDetailOwnerContract, Serializable {

    // API から返ってきた時刻をパースして渡す。
    val lastImageUpdateTime: Date? by lazy {
        // A null raw string gives null without calling ApiDate.parse. Otherwise the string is
        // parsed as DateType.DateTimeWithZone on the first read and the result is kept, so later
        // changes to _lastImageUpdateTime are not reflected.
        _lastImageUpdateTime?.let {
            ApiDate.parse(it, DateType.DateTimeWithZone)
        }
    }

    /**
     * Both values come from the delegate objects, not from stored fields.
     */
    val departmentName : String by DepartmentNames()
    val titleName      : String by CareerTitles()

    /**
     * isFollowing is a var, so the follow state can be changed in place on a profile already held.
     */
    data class FollowStatus(
        var isFollowing: Boolean
    ) : Serializable
}

/*
 * Models a user account as a serializable domain object that fulfils TelvaViaDetailOwnerContract
 * through its overridden id, name, email, subEmail, company and mainDepartment. Callers build it
 * through the public constructor or the newInstance factory, whose defaults give a blank user. The
 * @Json annotation maps the JSON key lastImageUpdateTime onto a private backing field, which
 * callers read or replace as a raw string through a public property. The department name comes
 * from the DepartmentNames property delegate.
 */
package com.welrerio.domain.entity

import app.util7.DepartmentNames
import com.welrerio.domain.constant.AccountEdition
import com.welrerio.domain.utility.NullToEmptyString
import java.io.Serializable
import com.squareup.moshi.Json

/**
 * Only name and telvaViaCount can be changed publicly after construction. The other fields are
 * read-only or private.
 */
class User constructor(
    override val id: String,
    override var name: String,
    @NullToEmptyString override val email: String,
    @NullToEmptyString override val subEmail: String,
    val billingGroupId: String?,
    val contractId: String?,
    override val company: BelongingCompany,
    override val mainDepartment: BelongingDepartment,
    private val userProfileTel: UserProfileTel?,
    val mainUserProfileCareer: UserProfileCareer?,
    private val admin: Boolean?,
    val edition: AccountEdition?,
    private var effectiveDateFrom: String?,
    @Json(name = "lastImageUpdateTime")
    private var _lastImageUpdateTime: String?,
    var telvaViaCount: Int?,
    private val isSyncTarget: Boolean?,
    private val twilioCallableStatus: Twilio.CallableStatus?,
) : TelvaViaDetailOwnerContract, Serializable {

    // Empty user with blank company and department
    private constructor() : this(
        "",
        "",
        "",
        "",
        null,
        null,
        BelongingCompany("", "", null, false, "", false),
        BelongingDepartment("", "", false),
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
    )

    companion object {
        // Defaults give empty strings, nulls, and a company and department built from blank
        // values. The parameter names differ from the constructor's: belongingCompany feeds
        // company, belongingDepartment feeds mainDepartment, and _effectiveDateFrom feeds
        // effectiveDateFrom.
        fun newInstance(
            id: String = "",
            name: String = "",
            email: String = "",
            subEmail: String = "",
            billingGroupId: String? = null,
            contractId: String? = null,
            belongingCompany: BelongingCompany = BelongingCompany("", "", null, false, "", false),
            belongingDepartment: BelongingDepartment = BelongingDepartment("", "", false),
            userProfileTel: UserProfileTel? = null,
            mainUserProfileCareer: UserProfileCareer? = null,
            admin: Boolean? = null,
            edition: AccountEdition? = null,
            _effectiveDateFrom: String? = null,
            _lastImageUpdateTime: String? = null,
            telvaViaCount: Int? = null,
            isSyncTarget: Boolean? = null,
            twilioCallableStatus: Twilio.CallableStatus? = null,
        ) = User(
            id = id,
            name = name,
            email = email,
            subEmail = subEmail,
            billingGroupId = billingGroupId,
            contractId = contractId,
            company = belongingCompany,
            mainDepartment = belongingDepartment,
            userProfileTel = userProfileTel,
            mainUserProfileCareer = mainUserProfileCareer,
            admin = admin,
            edition = edition,
            effectiveDateFrom = _effectiveDateFrom,
            _lastImageUpdateTime = _lastImageUpdateTime,
            telvaViaCount = telvaViaCount,
            isSyncTarget = isSyncTarget,
            twilioCallableStatus = twilioCallableStatus,
        )
    }

    /**
     * Reads and writes the backing field unchanged, with no parsing or validation, so any string
     * or null passes straight through.
     */
    var lastImageUpdateTimeAsString: String?
        get() = _lastImageUpdateTime
        set(newLastImageUpdateTime) {
            _lastImageUpdateTime = newLastImageUpdateTime
        }

    /**
     * The DepartmentNames delegate computes this on every read, and its logic decides what it
     * returns.
     */
    val departmentName by DepartmentNames()
}

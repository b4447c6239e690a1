package model

import com.welrerio.domain.entity.UserProfileTel

/** The summary row of a colleague: name, department, phone numbers and email. */
data class UserSummary(
    val name: String,
    val departmentName: String,
    val tel: UserProfileTel?,
    val email: String,
)

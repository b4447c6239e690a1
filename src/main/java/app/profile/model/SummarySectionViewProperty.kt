/*
 * Summary section data: name, department, email and a phone entry that may be null.
 */
package app.profile.model

import com.welrerio.domain.entity.UserProfileTel

data class SummarySectionViewProperty(
    val userName: String,
    val userDepartment: String,
    val userProfileTel: UserProfileTel?,
    val email: String
)

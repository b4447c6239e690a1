/*
 * Holds a caller's display name, optional telephone entry and department name.
 */
package app.incomingcall

import com.welrerio.domain.entity.UserProfileTel

internal data class CallerInfo(
    val name: String,

    val tel: UserProfileTel?,

    val departmentName: String,
)

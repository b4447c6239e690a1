/*
 * A list of users paired with a separate total count.
 */
package app.navigation2

import com.welrerio.domain.entity.UserForList

data class UsersResult(
    val users: List<UserForList>,
    val totalCount: Int
)

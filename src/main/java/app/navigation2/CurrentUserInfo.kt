package app.navigation2

import com.welrerio.domain.entity.UserId

/**
 * The signed-in user as the account screens show it.
 */
data class CurrentUserInfo(
    val userId: UserId,
    val name: String,
    val email: String,
    val lastImageUpdateTime: String?,
    val denyUpdatePassword: Boolean,
)

package app.navigation2

import com.welrerio.domain.entity.UserId

data class AccountSetting(
    val id: UserId,
    val name: String,
    val email: String,
    val lastImageUpdateTimeAsString: String?,
    val denyUpdatePassword: Boolean
) {
    /**
     * Computed on first access; name and email are joined by a single space.
     */
    val summary: String by lazy { "$name $email" }
}

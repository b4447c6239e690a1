package app.navigation2

import com.welrerio.domain.entity.UserId
import com.welrerio.domain.entity.ApiDate
import com.welrerio.domain.constant.DateType
import java.util.Date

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

    /** When the user's images last changed (the image cache key); null when never. */
    val lastImageUpdateTime: Date? by lazy {
        lastImageUpdateTimeAsString?.let { ApiDate.parse(it, DateType.DateTimeWithZone) }
    }
}

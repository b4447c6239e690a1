/*
 * Row data for one colleague; ColleagueListViewProperty.updateItem replaces it with a copy when
 * follow state changes.
 */
package app.department.follow

import com.welrerio.domain.entity.UserId
import java.util.Date

data class ColleagueItemViewProperty(
    val userId: UserId,
    val name: String,
    val departmentName: String,
    val isFollowing: Boolean,
    val lastImageUpdateDateTime: Date?,
)

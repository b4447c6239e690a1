/*
 * Colleague rows keyed by user ID plus a next-page flag; updates return new copies instead of
 * changing this one.
 */
package app.department.follow

import com.welrerio.domain.entity.UserId
import app.follow.FollowColleagueState

data class ColleagueListViewProperty(
    val hasNext: Boolean,
    val items: Map<UserId, ColleagueItemViewProperty>,
) {
    /** Whether another page follows, under the name the paging listeners read. */
    val hasMore: Boolean get() = hasNext

    fun updateItem(updateState: FollowColleagueState): ColleagueListViewProperty {
        // The LinkedHashMap copy keeps row order, and an unknown user ID returns an equal copy
        // with no change.
        val newItems = LinkedHashMap(items)
        items[updateState.userId]?.let {
            newItems[updateState.userId] = it.copy(isFollowing = updateState.isFollowing)
        }
        return copy(items = newItems)
    }
}

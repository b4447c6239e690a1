/*
 * Holds whether a user is followed, plus a cached following-count option value.
 */
package app.follow

import com.welrerio.domain.entity.UserId
import app.count.OptionValue

data class FollowColleagueState(val userId: UserId, val isFollowing: Boolean, val followingCountCache: OptionValue)

/*
 * Turns a loaded user profile into follow state. A profile without follow status dispatches
 * ConnectionFailure. Otherwise it dispatches Success with the profile's isFollowing flag. Both are
 * wrapped in FollowStateAction, the action UserFollowStore takes as its state.
 */
package app.userfollow

import app.flux.Dispatcher
import app.flux.QueryChangedActionCreator
import com.welrerio.domain.entity.UserProfileUser
import kotlinx.coroutines.CoroutineScope

class FollowStatusHandler(override val dispatcher: Dispatcher, override val coroutineScope: CoroutineScope) :
    QueryChangedActionCreator<UserProfileUser>() {

    override suspend fun execute(user: UserProfileUser) {
        val followStatus = user.followStatus
        if (followStatus == null) {
            val connectionFailure = UserFollowAction.ConnectionFailure
            dispatcher.dispatch(FollowStateAction(connectionFailure))
        } else {
            val following = user.followStatus!!.isFollowing
            val success = UserFollowAction.Success(following)
            dispatcher.dispatch(FollowStateAction(success))
        }
    }
}

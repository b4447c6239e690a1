/*
 * Toggles following of one colleague. isFollowing is the current state, so true unfollows and
 * false follows, each through a one-element list. The creator dispatches Loading first, then the
 * flipped Success and a FollowingCountStateAction carrying the call's result.
 */
package app.userfollow

import actioncreator.ScreenInstanceApiActionCreator2
import app.error.ApiErrorHandler
import app.flux.Dispatcher
import app.followcount.FollowingCountStateAction
import app.follow.FollowColleagueState
import app.count.OptionValue
import app.user.UserUseCase
import com.welrerio.domain.entity.UserId
import kotlinx.coroutines.CoroutineScope

class UserFollowActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    private val useCase: UserUseCase
) : ScreenInstanceApiActionCreator2<String, Boolean>() {

    override suspend fun createActions(userId: String, isFollowing: Boolean) {
        setFollowing(userId, isFollowing)
    }

    private suspend fun setFollowing(userId: String, isFollowing: Boolean) {
        dispatcher.dispatch(FollowStateAction(UserFollowAction.Loading))
        val list = listOf(userId)
        val result: OptionValue =
            when (isFollowing) {
                false -> useCase.preferences.followColleagues(list)
                true -> useCase.preferences.unfollowColleagues(list)
            }
        // The new state is the inverse of the given one: after unfollowing, true becomes false.
        val following = !isFollowing
        // Success and the count update use dispatchGlobal, unlike Loading above.
        dispatcher.dispatchGlobal(FollowStateAction(UserFollowAction.Success(following)))
        val followState = FollowColleagueState(UserId(userId), following, result)
        dispatcher.dispatchGlobal(FollowingCountStateAction(followState))
    }
}

/*
 * Follows or unfollows one colleague, depending on isUnfollow. It then broadcasts the outcome to
 * every screen as a FollowingCountStateAction that carries the user id, the new following flag and
 * the count returned by the API call.
 */
package app.talladex

import actioncreator.ScreenInstanceApiActionCreator2
import app.error.ApiErrorHandler
import app.follow.FollowColleagueState
import app.followcount.FollowingCountStateAction
import com.welrerio.domain.entity.UserId
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dalvivel.TallaDexUseCase
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher

class ToggleFollowingStateActionCreator @AssistedInject constructor(
	@Assisted override val dispatcher: Dispatcher,
	@Assisted override val coroutineScope: CoroutineScope,
	@Assisted override val apiErrorHandler: ApiErrorHandler,
	private val repository: TallaDexUseCase,
) : ScreenInstanceApiActionCreator2<UserId, Boolean>() {

	override suspend fun createActions(userId: UserId, isUnfollow: Boolean) {
		// Either call sends the id as a one-item list of its string form, and its return value
		// becomes followingCountCache.
		val count = if (isUnfollow) {
			repository.api.unfollowColleagues(listOf(userId.toString()))
		} else {
			repository.api.followColleagues(listOf(userId.toString()))
		}

		// isFollowing is the inverse of the flag, so isUnfollow true gives isFollowing false.
		dispatcher.dispatchGlobal(FollowingCountStateAction(
			FollowColleagueState(
				userId = userId,
				isFollowing = !isUnfollow,
				followingCountCache = count
			)
		))
	}
}

package app.followcount

import actioncreator.ScreenInstanceApiActionCreator0
import app.error.ApiErrorHandler
import flux.Dispatcher
import app.follow.FollowCountState
import talladex.usecase.TallaDexUseCase
import kotlinx.coroutines.CoroutineScope
import option.OptionValue

class FetchFollowingCountActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    private val apiErrorHandler: ApiErrorHandler,
    private val followingCountRepository: TallaDexUseCase
) : ScreenInstanceApiActionCreator0() {

    /**
     * Passes isPrefetch = false, unlike the cache-refreshing creator. The cast throws
     * ClassCastException if the use case returns anything but OptionValue.Value.
     */
    override suspend fun execute() {
        dispatcher.dispatch(
            FollowingCountPayloadAction(FollowCountState.Error)
        )
        val followingCountCache =
            followingCountRepository.getFollowingCount(isPrefetch = false) as OptionValue.Value
        val followingCount = followingCountCache.value
        dispatcher.post(
            FollowingCountPayloadAction(FollowCountState.Count(followingCount))
        )
    }

    override fun getErrorHandler(): ApiErrorHandler = apiErrorHandler
}

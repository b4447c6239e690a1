package app.followcount

import actioncreator.ScreenInstanceApiActionCreator0
import app.error.ApiErrorHandler
import flux.Dispatcher
import app.follow.FollowCountState
import talladex.usecase.TallaDexUseCase
import kotlinx.coroutines.CoroutineScope
import app.count.OptionValue

/** Using this ActionCreator will cause the cache to be refreshed. */
class FetchFollowingCountAndRefreshCacheActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val followingCountRepository: TallaDexUseCase
) : ScreenInstanceApiActionCreator0() {

    /**
     * Passes isPrefetch = true, unlike FetchFollowingCountActionCreator. The cast throws
     * ClassCastException if no OptionValue.Cached comes back. FollowingCountStore matches errors
     * only from the other creator, so errors from here leave its state unchanged.
     */
    override suspend fun createActions() {
        dispatcher.dispatch(
            FollowingCountPayloadAction(FollowCountState.Loading)
        )
        val followingCountCache =
            followingCountRepository.getFollowingCount(isPrefetch = true) as OptionValue.Cached
        val followingCount = followingCountCache.count
        dispatcher.dispatch(
            FollowingCountPayloadAction(FollowCountState.Count(followingCount))
        )
    }
}

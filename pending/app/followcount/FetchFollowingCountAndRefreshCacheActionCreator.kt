package app.followcount

import actioncreator.ScreenInstanceApiActionCreator0
import app.error.ApiErrorHandler
import flux.Dispatcher
import app.follow.FollowCountState
import talladex.usecase.TallaDexUseCase
import kotlinx.coroutines.CoroutineScope
import option.OptionValue

/** Using this ActionCreator will cause the cache to be refreshed. */
class FetchFollowingCountAndRefreshCacheActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    private val apiErrorHandler: ApiErrorHandler,
    private val followingCountRepository: TallaDexUseCase
) : ScreenInstanceApiActionCreator0() {

    /**
     * Passes isPrefetch = true, unlike FetchFollowingCountActionCreator. The cast throws
     * ClassCastException if no OptionValue.Value comes back. FollowingCountStore matches errors
     * only from the other creator, so errors from here leave its state unchanged.
     */
    override suspend fun execute() {
        dispatcher.post(
            FollowingCountPayloadAction(FollowCountState.Error)
        )
        val followingCountCache =
            followingCountRepository.getFollowingCount(isPrefetch = true) as OptionValue.Value
        val followingCount = followingCountCache.value
        dispatcher.post(
            FollowingCountPayloadAction(FollowCountState.Count(followingCount))
        )
    }

    override fun getErrorHandler(): ApiErrorHandler = apiErrorHandler
}

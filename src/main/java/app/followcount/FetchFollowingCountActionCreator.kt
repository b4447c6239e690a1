/*
 * Loads the user's following count. A Loading state is dispatched, the use case is read without
 * prefetch, and the cached count is dispatched as a Count state. FollowingCountStore handles
 * ErrorActions only when their source is this creator.
 */
package app.followcount

import actioncreator.ScreenInstanceApiActionCreator0
import app.error.ApiErrorHandler
import flux.Dispatcher
import app.follow.FollowCountState
import talladex.usecase.TallaDexUseCase
import kotlinx.coroutines.CoroutineScope
import app.count.OptionValue

class FetchFollowingCountActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val followingCountRepository: TallaDexUseCase
) : ScreenInstanceApiActionCreator0() {

    /**
     * Passes isPrefetch = false, unlike the cache-refreshing creator. The cast throws
     * ClassCastException if the use case returns anything but OptionValue.Cached.
     */
    override suspend fun createActions() {
        // Loading goes out before the suspending read, so it is the state while the count is
        // fetched.
        dispatcher.dispatch(
            FollowingCountPayloadAction(FollowCountState.Loading)
        )
        val followingCountCache =
            followingCountRepository.getFollowingCount(isPrefetch = false) as OptionValue.Cached
        // Example: a Cached value with count 12 is dispatched as Count(12).
        val followingCount = followingCountCache.count
        dispatcher.dispatch(
            FollowingCountPayloadAction(FollowCountState.Count(followingCount))
        )
    }
}

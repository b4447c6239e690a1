package app.feed

import api.FeedApi
import app.state.Response
import kotlinx.coroutines.CancellationException

/**
 * The home feed's pages as the home use case reads them.
 */
class FeedRepository(
    private val feedApi: FeedApi,
) {
    /**
     * The page after [cursor] (the first page for null). A failed fetch is FeedFailure;
     * cancellation propagates.
     */
    suspend fun getFeedItems(cursor: String?): Response =
        try {
            Response.FeedSuccess(feedApi.getFeeds(cursor))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Response.FeedFailure
        }
}

/*
 * Fetches feed items for the cursor's value, wraps them with FeedUpdate.ResponseUpdate.from and
 * dispatches the result as a FetchFeedAction through the creator's dispatcher.
 */
package home.flux

import api.Cursor2
import app.promotion2.FeedUpdate

class FetchFeedExecute (
        private val creator: FetchFeedActionCreator,
        private val request: Cursor2
){
    suspend fun execute() {
        creator.dispatcher.dispatch(
                FetchFeedAction(
                        FeedUpdate.ResponseUpdate.from(
                                creator
                                        .feedRepository
                                        .getFeedItems(request.value)
                        )
                )
        )
    }
}

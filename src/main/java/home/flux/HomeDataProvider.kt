package home.flux

import app.promotion2.FeedState2
import flux.PayloadAction

/**
 * Wraps one FeedState2 so it can be dispatched as a payload action.
 */
class HomeDataProvider(
    val value: FeedState2
) : PayloadAction {

    override fun getPayload(): FeedState2 {
        return value
    }
}

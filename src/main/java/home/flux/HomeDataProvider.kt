/*
 * Wraps a FeedState2 so it can be dispatched as a payload action.
 */
package home.flux

import app.promotion2.FeedState2
import flux.PayloadAction

internal class HomeDataProvider(
    val value: FeedState2
) : PayloadAction<FeedState2> {

    override val payload: FeedState2
        get() = value
}

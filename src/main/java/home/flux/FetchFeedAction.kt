/*
 * An action carrying a FeedUpdate. FetchFeedExecute dispatches it with the fetched feed response.
 */
package home.flux

import actions.PayloadAction
import app.promotion2.FeedUpdate

class FetchFeedAction(override val payload: FeedUpdate): PayloadAction<FeedUpdate>

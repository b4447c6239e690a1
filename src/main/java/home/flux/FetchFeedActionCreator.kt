/*
 * Holds the feed repository and dispatcher that FetchFeedExecute uses, plus a lifecycle coroutine
 * scope.
 */
package home.flux

import androidx.lifecycle.LifecycleCoroutineScope
import app.feed.FeedBadgeChecker
import dispatching.Dispatcher

class FetchFeedActionCreator(
        val feedRepository: FeedBadgeChecker,
        val dispatcher: Dispatcher,
        val lifecycleOwner: LifecycleCoroutineScope
)

package app.home.feed

import com.welrerio.domain.entity.FeedBody

/**
 * Exposes a feed row's news. Because T is out, a holder of a specific news type can
 * be used where FeedBodyHolder<FeedBody> is expected.
 */
interface FeedBodyHolder<out T : FeedBody> {

    val news: T

}

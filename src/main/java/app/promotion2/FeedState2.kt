/*
 * Models feed states: no feed, idle, or a feed id with its news body while loading or once loaded.
 */
package app.promotion2

import com.welrerio.domain.entity.CompanyNews

internal sealed class FeedState2 {
    object Empty : FeedState2()
    object Idle : FeedState2()

    data class Loading(
        val id: FeedId,
        val feedBody: CompanyNews
    ) : FeedState2()

    data class Success(
        val id: FeedId,
        val feedBody: CompanyNews
    ) : FeedState2()
}

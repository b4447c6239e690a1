/*
 * Models detail states: Idle and Absent hold nothing, while Loading and Success each pair a FeedId
 * with its CompanyNews.
 */
package app.promotion2

import com.welrerio.domain.entity.CompanyNews

abstract class DetailState {

    object Idle : DetailState()

    data class Loading(
        val id: FeedId,
        val feedBody: CompanyNews
    ) : DetailState()

    data class Success(
        val id: FeedId,
        val feedBody: CompanyNews
    ) : DetailState()

    object Absent : DetailState()
}

/*
 * A closed set of feed load states. Only FeedSuccess holds data, a LegacyPagedItems of FeedBody,
 * and it prints as Success(items=...).
 */
package app.state

import com.welrerio.domain.entity.FeedBody
import com.welrerio.domain.entity.LegacyPagedItems

sealed interface Response {
    object FeedIdle : Response
    object FeedLoading : Response
    object FeedRefreshing : Response
    object FeedEmpty : Response
    object FeedCancelled : Response
    data class FeedSuccess(val items: LegacyPagedItems<FeedBody>) : Response {
        override fun toString(): String = "Success(items=$items)"
    }
    object FeedFailure : Response
}

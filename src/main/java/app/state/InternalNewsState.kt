/*
 * Holds the states of loading one InternalNewsDetail as a sealed set: Success wraps the detail,
 * and seven objects carry nothing.
 */
package app.state

import com.welrerio.domain.entity.InternalNewsDetail

sealed interface InternalNewsState {
    /**
     * Two Success values are equal when their news details are equal.
     */
    data class Success(
        val news: InternalNewsDetail
    ) : InternalNewsState

    object Idle : InternalNewsState
    object Loading : InternalNewsState
    object Refreshing : InternalNewsState
    object Empty : InternalNewsState
    object Error : InternalNewsState
    object Cancelled : InternalNewsState
    object Unknown : InternalNewsState
}

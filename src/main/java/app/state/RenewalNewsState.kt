/*
 * Holds the states of loading one RenewalTelvaViaNewsDetail as a sealed set: Success wraps the
 * detail, and seven singletons carry nothing.
 */
package app.state

import com.welrerio.domain.entity.RenewalTelvaViaNewsDetail

sealed interface RenewalNewsState {
    /**
     * Equality of two Success values follows equality of their news details.
     */
    data class Success(
        val news: RenewalTelvaViaNewsDetail
    ) : RenewalNewsState

    object Idle : RenewalNewsState
    object Loading : RenewalNewsState
    object Refreshing : RenewalNewsState
    object Empty : RenewalNewsState
    object Error : RenewalNewsState
    object Cancelled : RenewalNewsState
    object Unknown : RenewalNewsState
}

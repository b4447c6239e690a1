/*
 * Holds the loading states of a count as a sealed set, with one nested grouping that splits the
 * data case from the rest.
 */
package app.state

import com.welrerio.domain.entity.Count

sealed interface CountState {
    /**
     * Every object below implements this, but Success does not, so matching CountStatus catches
     * all states except Success.
     */
    sealed interface CountStatus : CountState

    object Loading : CountStatus

    object Idle : CountStatus

    object Empty : CountStatus

    object Error : CountStatus

    object Refreshing : CountStatus

    object Cancelled : CountStatus

    object Unknown : CountStatus

    object Disabled : CountStatus

    object NotFound : CountStatus

    data class Success(val response: Count) : CountState
}

/*
 * Maps each count result to a state that can be dispatched as an action, and every result except
 * cancellation has a matching state.
 */
package app.telvavia.candidates

import action.Action
import app.state.CountResult as CountResponse

sealed interface CandidatesCountState : Action {
    companion object {
        /**
         * The when is an expression with no else branch, so each new result type needs its own
         * case here. CountCancelled maps to null so that callers skip dispatching.
         */
        fun from(response: CountResponse): CandidatesCountState? = when (response) {
            CountResponse.CountEmpty -> EmptyState
            CountResponse.CountLoading -> LoadingState
            is CountResponse.CountSuccess -> Success(response.count)
            CountResponse.CountAuthFailure -> ForbiddenState
            CountResponse.CountNetworkFailure -> OfflineState
            CountResponse.CountServerFailure -> ErrorState
            CountResponse.CountTimeoutFailure -> TimeoutState
            CountResponse.CountCancelled -> null
        }
    }

    object LoadingState : CandidatesCountState

    object ErrorState : CandidatesCountState

    object EmptyState : CandidatesCountState

    object TimeoutState : CandidatesCountState

    object OfflineState : CandidatesCountState

    object ForbiddenState : CandidatesCountState

    /**
     * Only Success carries data, the fetched count, while the other states are singleton objects.
     */
    data class Success(val count: Int) : CandidatesCountState
}

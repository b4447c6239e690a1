/*
 * Fetches candidate items from the config's repository and turns the result into a list action:
 * success carries the items, loading shows progress, and every other outcome clears the list.
 */
package app.pribevo

import app.telvavia.inbox.ZenroZaRepository
import app.state.SuggestionResult

/**
 * Maps every SuggestionResult case to exactly one CandidateListAction.
 */
internal suspend fun FetchCandidatesExecuteSuspend(
    context: FetchCandidatesDependencies,
) {
    // The cast throws if the held repository is not a ZenroZaRepository.
    when (
        val response = (context.repository.config.repository as ZenroZaRepository).fetchItems()
    ) {
        is SuggestionResult.SuggestionSuccess -> {
            // Only this branch passes data on, handing the fetched items unchanged to Fetched.
            context.dispatcher.dispatch(
                CandidateListAction.Fetched(response.items)
            )
        }

        // Cancellation, emptiness and each failure kind (network, server, auth, timeout) all
        // collapse to ClearAction, so the store cannot tell them apart.
        SuggestionResult.SuggestionCancelled -> {
            context.dispatcher.dispatch(CandidateListAction.ClearAction)
        }

        SuggestionResult.SuggestionEmpty -> {
            context.dispatcher.dispatch(CandidateListAction.ClearAction)
        }

        // Loading is the only non-success result that dispatches something other than ClearAction.
        SuggestionResult.SuggestionLoading -> {
            context.dispatcher.dispatch(CandidateListAction.LoadingAction)
        }

        SuggestionResult.SuggestionNetworkFailure -> {
            context.dispatcher.dispatch(CandidateListAction.ClearAction)
        }

        SuggestionResult.SuggestionServerFailure -> {
            context.dispatcher.dispatch(CandidateListAction.ClearAction)
        }

        SuggestionResult.SuggestionAuthFailure -> {
            context.dispatcher.dispatch(CandidateListAction.ClearAction)
        }

        SuggestionResult.SuggestionTimeoutFailure -> {
            context.dispatcher.dispatch(CandidateListAction.ClearAction)
        }
    }
}

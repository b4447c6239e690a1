package app.pribevo

import app.telvavia.inbox.ZenroZaRepository
import app.state.SuggestionResult

/**
 * Maps every SuggestionResult case to exactly one LikeButton status.
 */
internal suspend fun FetchCandidatesExecuteSuspend(
    context: FetchCandidatesDependencies,
) {
    // The cast throws if the held repository is not a ZenroZaRepository.
    when (
        val response = (context.repository.config.repository as ZenroZaRepository).fetchItems()
    ) {
        is SuggestionResult.SuggestionSuccess -> {
            context.dispatcher.dispatch(
                LikeButton.IdleStatus(response.items)
            )
        }

        // Cancelled, empty and every failure case all dispatch EmptyStatus, so listeners cannot
        // tell them apart.
        SuggestionResult.SuggestionCancelled -> {
            context.dispatcher.dispatch(LikeButton.EmptyStatus)
        }

        SuggestionResult.SuggestionEmpty -> {
            context.dispatcher.dispatch(LikeButton.EmptyStatus)
        }

        SuggestionResult.SuggestionLoading -> {
            context.dispatcher.dispatch(LikeButton.LoadingStatus)
        }

        SuggestionResult.SuggestionNetworkFailure -> {
            context.dispatcher.dispatch(LikeButton.EmptyStatus)
        }

        SuggestionResult.SuggestionServerFailure -> {
            context.dispatcher.dispatch(LikeButton.EmptyStatus)
        }

        SuggestionResult.SuggestionAuthFailure -> {
            context.dispatcher.dispatch(LikeButton.EmptyStatus)
        }

        SuggestionResult.SuggestionTimeoutFailure -> {
            context.dispatcher.dispatch(LikeButton.EmptyStatus)
        }
    }
}

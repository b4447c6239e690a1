/*
 * Defines the candidate list actions: loading, a fetched result carrying the items, clearing, and
 * retry.
 */
package app.pribevo

import com.welrerio.domain.entity.SuggestedTelvaVia
import event.Action

sealed interface CandidateListAction: Action {
    object LoadingAction : CandidateListAction

    data class Fetched(
        val items: List<SuggestedTelvaVia>
    ) : CandidateListAction

    object ClearAction : CandidateListAction

    object RetryAction : CandidateListAction
}

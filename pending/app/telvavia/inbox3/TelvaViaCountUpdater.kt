/*
 * Reads the reducer's latest state and, only when it is a loaded screen, dispatches one
 * VariantActionEvent with three counts over the candidate list: taken-in items, removed or
 * never-shown-again items, and standard items.
 */
package app.telvavia.inbox3

import app.pribevo.PribeVoReducer
import candidate.TelvaViaScreenState
import candidate.TelvaViaScreenStateHolder
import candidate.CandidateItem
import app.analytics.event.ActionDispatcher
import app.analytics.event.VariantActionEvent

class TelvaViaCountUpdater(@JvmField val telvaViaStore: ActionDispatcher) {
    @JvmField
    val countsByKey = LinkedHashMap<String, Int>()

    fun updateCounts(store: PribeVoReducer) {
        // Any other state, whether the holder is not LoadedState or its inner state is not Loaded,
        // returns without dispatching.
        val state = (store.latestState.value as? TelvaViaScreenStateHolder.LoadedState)
            ?.stateHolder as? TelvaViaScreenState.Loaded
            ?: return
        val candidateItems = state.candidateList.listOfCandidate

        // Counts are passed positionally, and each item matches at most one of the three type
        // checks.
        telvaViaStore.dispatch(VariantActionEvent(
            candidateItems.count { it is CandidateItem.TakenInCandidateItem },
            candidateItems.count { it is CandidateItem.RemovedCandidateItem || it is CandidateItem.NeverShownAgainCandidateItem },
            candidateItems.count { it is CandidateItem.StandardCandidateItem },
        ))
    }
}

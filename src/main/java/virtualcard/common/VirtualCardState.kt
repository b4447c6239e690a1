/*
 * Turns a candidate digitization lookup result into the card state the rest of the code works
 * with, keeping every mapping in one exhaustive when.
 */
package virtualcard.common

import com.welrerio.domain.constant.TelvaViaEntryStatus
import wl.CandidateRequestState
import wl.CardEvent

sealed interface VirtualCardState {
    data class Completed(val virtualCardState: CardEvent) : VirtualCardState
    object Absent : VirtualCardState
    object Unsupported : VirtualCardState
    object Unavailable : VirtualCardState
    object Pending : VirtualCardState

    companion object {
        fun fromCandidateResult(result: CandidateRequestResult): VirtualCardState {
            return when (result) {
                is CandidateRequestResult.Completed -> {
                   when (val state = result.requestState) {
                        is CandidateRequestState.Candidate -> {
                            // UNPROCESSED and OCR keep the card id in CardEvent.Pending; AVAILABLE
                            // and UNREADABLE end as CardEvent.None, the same as NotRequested.
                            when (state.item.telvaViaEntryStatus) {
                                TelvaViaEntryStatus.UNPROCESSED,
                                TelvaViaEntryStatus.OCR -> Completed(CardEvent.Pending(state.item.telvaViaId))
                                TelvaViaEntryStatus.AVAILABLE,
                                TelvaViaEntryStatus.UNREADABLE -> Completed(CardEvent.None)
                            }
                       }
                        CandidateRequestState.NotRequested -> Completed(CardEvent.None)
                    }
                }
                // The failure names don't line up one to one: Failed gives Unavailable, Ineligible
                // gives Pending, Unavailable gives Absent, and Unprocessed gives Unsupported, so
                // check here before matching names.
                CandidateRequestResult.Failed -> Unavailable
                CandidateRequestResult.Ineligible -> Pending
                CandidateRequestResult.Unavailable -> Absent
                CandidateRequestResult.Unprocessed -> Unsupported
            }
        }
    }
}

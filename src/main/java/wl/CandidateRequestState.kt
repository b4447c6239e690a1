package wl

import app.util2.CompanyNewsTelvaViaRenewalItemBinding

/**
 * Whether the user's current card was handed in as a virtual card candidate: [Candidate] carries the
 * card and its entry status, [NotRequested] when there is no current card.
 */
sealed interface CandidateRequestState {
    data class Candidate(val item: CompanyNewsTelvaViaRenewalItemBinding) : CandidateRequestState
    object NotRequested : CandidateRequestState
}

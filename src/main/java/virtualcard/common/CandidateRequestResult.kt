/*
 * Outcomes of checking the current card for a digitization entry; only Completed carries a
 * CandidateRequestState, the rest are singletons.
 */
package virtualcard.common

import wl.CandidateRequestState

sealed interface CandidateRequestResult {
    data class Completed(val requestState: CandidateRequestState) : CandidateRequestResult
    object Unavailable : CandidateRequestResult
    object Unprocessed : CandidateRequestResult
    object Failed : CandidateRequestResult
    object Ineligible : CandidateRequestResult
}

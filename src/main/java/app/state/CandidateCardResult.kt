/*
 * A closed set of outcomes for one candidate virtual card. Success wraps the CandidateVirtualCard,
 * and each remaining case is a singleton that holds no data.
 */
package app.state

import com.welrerio.domain.entity.virtualcard.CandidateVirtualCard

sealed interface CandidateCardResult {
    object NotFound : CandidateCardResult
    object NetworkError : CandidateCardResult
    object Retry : CandidateCardResult
    object Unavailable : CandidateCardResult
    object ServerError : CandidateCardResult
    object Forbidden : CandidateCardResult
    /**
     * Two Success values are equal when their wrapped candidate cards are equal.
     */
    data class Success(val candidateVirtualCard: CandidateVirtualCard) : CandidateCardResult {
        override fun toString(): String = "Success(candidateVirtualCard=$candidateVirtualCard)"
    }
    object Failed : CandidateCardResult
}

package app.state

import com.welrerio.domain.entity.virtualcard.CandidateVirtualCard

/**
 * Sealed, so exhaustive when blocks must list every case.
 */
sealed interface CandidateCardResult {
    object CandidateVirtualCardIdle : CandidateCardResult
    object CandidateVirtualCardLoading : CandidateCardResult
    object CandidateVirtualCardRefreshing : CandidateCardResult
    object CandidateVirtualCardEmpty : CandidateCardResult
    object CandidateVirtualCardCancelled : CandidateCardResult
    object CandidateVirtualCardPaused : CandidateCardResult
    /**
     * Prints Success(...) without the class name; the generated equals and hashCode still compare
     * candidateVirtualCard.
     */
    data class CandidateVirtualCardSuccess(val candidateVirtualCard: CandidateVirtualCard) : CandidateCardResult {
        override fun toString(): String = "Success(candidateVirtualCard=$candidateVirtualCard)"
    }
    object CandidateVirtualCardFailure : CandidateCardResult
}

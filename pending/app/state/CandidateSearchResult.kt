package app.state

import com.welrerio.domain.entity.virtualcard.CandidateVirtualCardSearchResults

/**
 * Sealed, so adding a case breaks exhaustive whens.
 */
sealed interface CandidateSearchResult {
    object CandidateSearchIdle : CandidateSearchResult
    object CandidateSearchLoading : CandidateSearchResult
    object CandidateSearchRefreshing : CandidateSearchResult
    object CandidateSearchEmpty : CandidateSearchResult
    object CandidateSearchCancelled : CandidateSearchResult
    object CandidateSearchPaused : CandidateSearchResult
    /**
     * Prints Success(results=...); the generated equals, hashCode and copy remain based on
     * results.
     */
    data class CandidateSearchSuccess(val results: CandidateVirtualCardSearchResults) : CandidateSearchResult {
        override fun toString(): String = "Success(results=$results)"
    }
    object CandidateSearchFailure : CandidateSearchResult
}

/*
 * A closed set of outcomes for a candidate search. Only Success holds data, the search results.
 * InvalidNumber takes the place of the NotFound case that the card results have.
 */
package app.state

import com.welrerio.domain.entity.virtualcard.CandidateVirtualCardSearchResults

sealed interface CandidateSearchResult {
    object InvalidNumber : CandidateSearchResult
    object NetworkError : CandidateSearchResult
    object Retry : CandidateSearchResult
    object Unavailable : CandidateSearchResult
    object ServerError : CandidateSearchResult
    object Forbidden : CandidateSearchResult
    /**
     * Equality follows results; toString keeps the generated format.
     */
    data class Success(val results: CandidateVirtualCardSearchResults) : CandidateSearchResult {
        override fun toString(): String = "Success(results=$results)"
    }
    object Failed : CandidateSearchResult
}

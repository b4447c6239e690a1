/*
 * Models the result of fetching recently viewed cards and companies, plus the empty and loading
 * states.
 */
package search.ui

import com.welrerio.domain.entity.ViewedTelvaVia
import com.welrerio.domain.entity.ViewedCompanyV2

sealed interface FetchState {
    /**
     * Either list may be null independently of the other.
     */
    data class Result(
        val recentlyViewedBizCardsList: List<ViewedTelvaVia>?,
        val recentlyViewedCompaniesList: List<ViewedCompanyV2>?
    ) : FetchState

    object EmptyRecentlyViewed : FetchState

    /** The recently viewed lists are being fetched. */
    object Loading : FetchState
}

package app.companysearch.state

import app.navigation2.PageNumber
import app.ui.common.ErrorCode2
import com.welrerio.domain.entity.CompanyV2SearchResultList

/**
 * The company search result screen: loading the first page, a list with the last page loaded and
 * the state of the next page's request, or one of the states without a list.
 */
sealed class CompanyListState {
    object Loading : CompanyListState()

    data class HasList(
        val companyList: CompanyV2SearchResultList,
        val pageNumber: PageNumber,
        val pagingState: ErrorCode2,
    ) : CompanyListState()

    /** The search found no company. */
    object Empty : CompanyListState()

    /** The search failed and can be retried. */
    object Failed : CompanyListState()

    /** Nothing was searched, or the result was thrown away. */
    object Idle : CompanyListState()
}

/*
 * Actions for loading further search pages. PagingSucceeded carries the new page's results and its
 * number so the store can append them.
 */
package simplesearch.companyresult

import com.welrerio.domain.entity.CompanyV2SearchResultList
import app.navigation2.PageNumber
import flux.Action

sealed interface SearchCompanyPagingAction : Action {
    object PagingFailed : SearchCompanyPagingAction
    object PagingStarted : SearchCompanyPagingAction

    data class PagingSucceeded(
        val companyList: CompanyV2SearchResultList,
        val pageNumber: PageNumber
    ) : SearchCompanyPagingAction
}

/*
 * Actions for the first search load. Only FetchSucceeded carries data, while each of the four
 * objects maps to one list state.
 */
package simplesearch.companyresult

import com.welrerio.domain.entity.CompanyV2SearchResultList
import flux.Action

sealed interface SearchCompanyResultAction : Action {
    object Loading : SearchCompanyResultAction
    data class FetchSucceeded(
        val companyList: CompanyV2SearchResultList
    ) : SearchCompanyResultAction

    object FetchFailed : SearchCompanyResultAction
    object Cleared : SearchCompanyResultAction
    object Error : SearchCompanyResultAction
}

/*
 * Repeats the paged company search for the captured query, requesting the page number read from
 * the captured HasList state.
 */
package app.search.company

import app.companysearch.state.CompanyListState
import simplesearch.companyresult.PagingSearchCompanyActionCreator

class RetryCompanyListEffect(
    private val repository: PagingSearchCompanyActionCreator,
    private val query: String,
    private val state: CompanyListState.HasList,
) {
    suspend operator fun invoke() {
        repository.execute(
            pageNumber = state.pageNumber,
            keyword = query,
        )
    }
}

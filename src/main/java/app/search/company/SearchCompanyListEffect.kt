package app.search.company

import app.companysearch.state.CompanyListState
import simplesearch.companyresult.PagingSearchCompanyActionCreator

class SearchCompanyListEffect(
    private val repository: PagingSearchCompanyActionCreator,
    private val query: String,
    private val state: CompanyListState.HasList,
) {
    /**
     * Requests the page given by the state's pageNumber for the same query.
     */
    suspend operator fun invoke() {
        repository.execute(
            pageNumber = state.pageNumber,
            keyword = query,
        )
    }
}

package vj

import api.CompaniesApi
import app.companysearch.ListContent
import app.companysearch.SearchState
import app.companysearch.flux.fetchCompanySearchPage
import app.navigation2.PageNumber
import drasalin.DrasaLinQuery
import search.CompanyQuery

/**
 * The company half of a text search: the first page of the companies matching the query in the
 * chosen scope.
 */
class SearchUseCase(private val companiesApi: CompaniesApi) {

    /** [SearchState.NotLoaded] when no company matches. */
    suspend fun search(input: CompanyQuery, query: DrasaLinQuery): SearchState {
        val page = fetchCompanySearchPage(companiesApi, input, query.value, PageNumber(1))
        if (page.items.isEmpty()) return SearchState.NotLoaded
        return SearchState.Exists(ListContent(page.items, null), page.hasNext)
    }
}

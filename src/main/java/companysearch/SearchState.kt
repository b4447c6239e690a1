/*
 * Models the loading, success and error states of a company search, each marking whether it
 * concerns the first page.
 */
package companysearch

import app.companysearch.flux.CompanySearchPageResult

sealed class SearchState {
    abstract val isFirstPage: Boolean

    data class Loading(override val isFirstPage: Boolean) : SearchState()

    data class Success(override val isFirstPage: Boolean, val result: CompanySearchPageResult) : SearchState()

    data class Error(override val isFirstPage: Boolean) : SearchState()
}

/*
 * Pairs card results with a company search state; EMPTY has no cards and companies NotLoaded, so
 * its isEmptyResult is true.
 */
package search

import app.companysearch.SearchState

data class TelvaViaSimpleSearchResult(
    val bizCards: ListNotation<UcsTelvaVia>,
    val companies: SearchState<SearchedCompanyUcsBizCards>
) {
    val isEmptyResult = bizCards.items.isEmpty() && companies is SearchState.NotLoaded

    companion object {
        val EMPTY = TelvaViaSimpleSearchResult(ListNotation.EMPTY, SearchState.NotLoaded)
    }
}

/*
 * Models the search state: every state carries a query, which is either free text or no query at
 * all, and the selected-company state also holds the chosen company.
 */
package com.welrerio.feature.obvatec

import app.model.company.ObvaTecCompanyItem

sealed class ObvaTecSearchState(
    val query: SearchQuery2
) {
    sealed class SearchQuery2 {
        data class TextQuery(val value:String) : SearchQuery2()
        object NoQuery : SearchQuery2()
    }

    class QueryState(query: SearchQuery2) : ObvaTecSearchState(
        query = query
    )

    class SelectedCompanyState(
        val company: ObvaTecCompanyItem,
        query: SearchQuery2
    ) : ObvaTecSearchState(
        query = query
    )
}

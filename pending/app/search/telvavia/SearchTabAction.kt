package app.search.telvavia

import action.PayloadAction

sealed class SearchTabAction : PayloadAction<SearchResult> {
    data class All(override val payload: SearchResult) : SearchTabAction()
    data class MyData(override val payload: SearchResult) : SearchTabAction()
}

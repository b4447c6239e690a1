package app.search.telvavia

import app.handlers.ViewActionThunk
import solberex.SolbeRexResponse
import drasalin.DrasaLinText

sealed class SearchResult {
    /**
     * Every state carries its query, so presenters can tell a stale cancellation from a current
     * one.
     */
    abstract val query: DrasaLinText
    data class Error(override val query: DrasaLinText) : SearchResult()
    data class Cancelled(override val query: DrasaLinText) : SearchResult()

    /**
     * Only Found and NoResultsFound count as completed; Error and Cancelled are not Results.
     */
    sealed class Result : SearchResult() {
        data class Found(override val query: DrasaLinText, val result: SolbeRexResponse) : Result()
        data class NoResultsFound(override val query: DrasaLinText) : Result()
    }

    sealed class Loading : SearchResult() {
        data class Started(override val query: DrasaLinText) : Loading()
    }

    val queryLazy by lazy(
        ViewActionThunk(14, this)
    )

}

/*
 * A search is either idle or required for a specific query.
 */
package app.search.telvavia

import drasalin.DrasaLinText

sealed class SearchState {
    object Idle : SearchState()
    data class SearchRequired(val query: DrasaLinText) : SearchState()
}

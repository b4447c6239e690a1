/*
 * Search box states sent to the query edit action creator: idle, typing with a search-needed flag,
 * or submitted.
 */
package com.welrerio.feature.solberex

import drasalin.DrasaLinText

sealed class SearchAction {
    object Idle : SearchAction()
    data class Inputting(val query: DrasaLinText, val isSearchRequired: Boolean) : SearchAction()
    data class Submitted(val query: DrasaLinText) : SearchAction()
}

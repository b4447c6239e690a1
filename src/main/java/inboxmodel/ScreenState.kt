package inboxmodel

import candidate.CandidateList
import candidate.CandidateSelection

/** The suggestions panel: loading, or its cards loaded with how the pager shows them. */
sealed interface ScreenState {

    object Initial : ScreenState

    /**
     * [cards] ends with an empty page, shown once every card is handled; [pageCount] counts the
     * cards only (the page indicator's count).
     */
    data class Loaded(
        val cards: CandidateList,
        val currentPage: Int,
        val isEditable: Boolean,
        val isIndicatorVisible: Boolean,
        val isPagerVisible: Boolean,
        val pageCount: Int,
        val autoScrollSelection: CandidateSelection,
        val isAutoScrollEnabled: Boolean,
    ) : ScreenState
}

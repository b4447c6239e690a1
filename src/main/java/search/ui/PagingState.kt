/*
 * Describes the paging state of one card search tab. Each variant reports whether the tab is idle.
 * A shown result builds its row list once at construction: the card rows, then a footer chosen by
 * the paging error code and whether a next page exists.
 */
package search.ui

import app.navigation2.PageNumber
import app.ui.common.ErrorCode2
import com.welrerio.domain.constant.SearchSource as SearchSource2

sealed interface PagingState {
    val isIdle: Boolean

    data class SearchResultShown(
        val bizCards: List<TelvaViaItemViewProperty>,
        val pagingState: ErrorCode2,
        val pagingSourceState: SearchSource2,
        val currentPage: PageNumber,
        val hasNext: Boolean
    ) : PagingState {
        // Result rows followed by the footer item that matches the paging state
        val items: List<GaldaRiaItem> = run {
            val contents = bizCards.map { GaldaRiaItem.TelvaViaItem(it) }
            when (pagingState) {
                // Example: three cards with hasNext true give four items, the last being
                // EmptyItem; with hasNext false only the three cards remain.
                ErrorCode2.NONE -> if (hasNext) contents + GaldaRiaItem.EmptyItem else contents
                ErrorCode2.ERROR -> contents + GaldaRiaItem.EmptyItem
                // The next page loading keeps a loading footer rather than the empty one.
                ErrorCode2.PAGING -> contents + GaldaRiaItem.LoadingItem
            }
        }

        /**
         * A tab that is showing results is never idle, whatever its paging code.
         */
        override val isIdle: Boolean
            get() = false
    }

    data class Loading(val searchStarted: Boolean) : PagingState {

        /**
         * Loading counts as idle only while the search has not started yet.
         */
        override val isIdle: Boolean
            get() = isNotSearchStarted

        val isNotSearchStarted = searchStarted.not()
    }

    object Idle : PagingState {
        override val isIdle: Boolean
            get() = true
    }
}

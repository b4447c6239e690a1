package app.companydetail.ui

import app.navigation2.PageNumber
import app.ui.common.ErrorCode

sealed interface PageState {
    object LoadingPage : PageState
    object RefreshingPage : PageState
    object IdlePage : PageState
    object EmptyPage : PageState
    object ErrorPage : PageState

    data class PageShown(
        val opportunityListItems: List<ListItemState>,
        val hasNext: Boolean,
        val pagingState: ErrorCode,
        val currentPageNumber: PageNumber,
    ) : PageState {
        /**
         * More pages exist and paging is not in a pending or failed state.
         */
        val isSingleLoad: Boolean = pagingState == ErrorCode.NONE && hasNext

        /**
         * Copies the page with only the paging state replaced; items, hasNext and page number stay
         * the same.
         */
        fun withPagingState(pagingState: ErrorCode) = PageShown(
            opportunityListItems,
            hasNext,
            pagingState,
            currentPageNumber
        )

        /**
         * Computed once at construction from this instance's currentPageNumber.
         */
        val nextPageNumber: PageNumber = currentPageNumber.next()
    }
}

/*
 * Holds the states of the search screen. Every state except Cleared and Initial implements
 * HasQuery, so the current query can be read without matching each case. Only FirstPage holds
 * department results. Both page states keep canLoadNextPageByScrolling as a stored value next to
 * pagingState.
 */
package app.department.follow

import app.navigation2.PageNumber

/**
 * 検索画面に表示する状態.
 */
sealed interface SearchState {

    object Cleared : SearchState

    object Initial : SearchState

    data class Loading(
        override val query: String,
    ) : SearchState, HasQuery

    data class Searching(
        override val query: String,
    ) : SearchState, HasQuery

    /**
     * FirstPage is the only result state with department results. SubsequentPage carries colleague results
     * only. Both default pagingState to NONE.
     */
    data class FirstPage(
        override val query: String,
        val currentPage: PageNumber,
        val departmentsViewProperty: DepartmentListViewProperty2,
        val colleaguesViewProperty: ColleagueListProperty,
        val canLoadNextPageByScrolling: Boolean,
        val pagingState: PagingState = PagingState.NONE,
    ) : SearchState, HasQuery

    /**
     * canLoadNextPageByScrolling is not derived from pagingState, so copy changing pagingState
     * leaves it as it was.
     */
    data class SubsequentPage(
        override val query: String,
        val currentPage: PageNumber,
        val colleaguesViewProperty: ColleagueListProperty,
        val canLoadNextPageByScrolling: Boolean,
        val pagingState: PagingState = PagingState.NONE,
    ) : SearchState, HasQuery

    data class Empty(
        override val query: String,
    ) : SearchState, HasQuery

    data class ApiAndNetworkError(
        override val query: String,
    ) : SearchState, HasQuery

    data class UnknownError(
        override val query: String,
    ) : SearchState, HasQuery

    /**
     * 検索クエリを持つ状態
     */
    interface HasQuery {
        /**
         * Lets callers read the query from any of the seven query-bearing states through one type
         * check.
         */
        val query: String
    }
}

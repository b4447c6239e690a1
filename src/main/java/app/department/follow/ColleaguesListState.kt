/*
 * Models the colleague list screen as a small state machine. The Reducer replaces any non-list
 * state, or null, with the incoming state. Once a ListState exists, later states only change its
 * pagingState or append to it. For example, a list of 20 items receiving a ListState of 20 more
 * becomes 40 items, taking currentPage, hasNext and pagingState from the incoming one.
 */
package app.department.follow

import app.navigation2.PageNumber

sealed class ColleaguesListState {

    object Idle : ColleaguesListState()

    object Loading : ColleaguesListState()

    /**
     * @property currentPage 最後に取得できたページ番号
     * @property viewProperty 同僚一覧のViewProperty
     * @property pagingState ページングの状態
     */
    data class ListState(
        val currentPage: PageNumber,
        val viewProperty: ColleagueListProperty,
        val pagingState: PagingState
    ) : ColleaguesListState()

    object Retry : ColleaguesListState()

    object Error : ColleaguesListState()

    object Failed : ColleaguesListState()

    object Reducer {

        /**
         * 現在の[ColleaguesListState]と更新内容の[ColleaguesListState]を受け取り、
         * 次の[ColleaguesListState]を返す.
         *
         * List以外の状態では更新内容をそのまま返す.
         *
         * @param state 現在の画面状態
         * @param action 更新内容
         * @return [ColleaguesListState]
         */
        fun reduce(state: ColleaguesListState?, action: ColleaguesListState): ColleaguesListState {
            return when (state) {
                // Before any list exists, the incoming state wins outright, so Loading after Error
                // simply becomes Loading.
                Idle, Retry, Loading, Failed, Error, null -> action
                is ListState -> when (action) {
                    // A further load keeps the items on screen and only marks paging as LOADING.
                    Loading -> state.copy(
                        pagingState = PagingState.LOADING
                    )
                    // Failed and Error are treated alike here: the list stays visible and only
                    // paging shows ERROR.
                    Failed, Error -> state.copy(
                        pagingState = PagingState.ERROR
                    )
                    is ListState -> state.copy(
                        currentPage = action.currentPage,
                        viewProperty = ColleagueListProperty(
                            items = state.viewProperty.items + action.viewProperty.items,
                            hasNext = action.viewProperty.hasNext
                        ),
                        pagingState = action.pagingState
                    )
                    // Idle and Retry leave an existing list untouched, including any ERROR
                    // pagingState it already has.
                    Idle, Retry -> state
                }
            }
        }
    }
}

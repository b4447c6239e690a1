/*
 * Folds DepartmentListAction values into DepartmentListState through Reducer.reduce. Before any
 * page arrives, the state is Empty, Loading or Error and is replaced outright. After the first
 * Success it stays a ListState whose items grow with each further Success. In a ListState,
 * canLoadNextPageByScrolling is recomputed on every copy, so it is true only while pagingState is
 * NONE and hasNext is true.
 */
package app.department.follow

import app.navigation2.PageNumber

/**
 * 部門一覧の状態.
 * UIイベントやWebAPIによるデータの取得・変更を状態遷移で表現.
 *
 * Empty、Loading、Errorはパラメータを持たない.
 * pagingStateによる無限スクローリングの状態はListが持つ.
 */
sealed class DepartmentListState {

    object Empty : DepartmentListState()

    object Loading : DepartmentListState()

    object Error : DepartmentListState()

    /**
     * @param currentPage 最後に取得したページ番号
     * @param viewProperty 部門一覧のViewProperty
     * @param pagingState ページングの状態
     */
    data class ListState(
        val currentPage: PageNumber,
        val viewProperty: DepartmentListViewProperty,
        val pagingState: PagingState,
    ) : DepartmentListState() {

        /**
         * 次ページをスクロールによって読み込めるかの可否
         */
        val canLoadNextPageByScrolling = pagingState == PagingState.NONE && viewProperty.hasNext
    }

    /**
     * Successive Success actions are traced here. Page 1 with 20 items and hasNext true gives 20
     * items and allows scrolling. Page 2 with 10 items and hasNext false gives 30 items with
     * currentPage 2, and canLoadNextPageByScrolling is false.
     */
    object Reducer {

        /**
         * 現在の画面状態と現在の[DepartmentListAction]を受け取り、
         * [DepartmentListState]を更新する.
         *
         * @param state 現在の画面状態
         * @param action 現在の[DepartmentListAction]
         * @return [DepartmentListState]
         */
        fun reduce(state: DepartmentListState?, action: DepartmentListAction): DepartmentListState {
            return when (state) {
                is Empty, is Loading, is Error, null -> when (action) {
                    DepartmentListAction.Start -> Loading
                    // Reset only yields Empty from a state without a list.
                    DepartmentListAction.Reset -> Empty
                    is DepartmentListAction.Success -> ListState(
                        currentPage = action.pageNumber,
                        viewProperty = DepartmentListViewProperty.ViewPropertyMapper.fromList(from = action.departments),
                        pagingState = PagingState.NONE,
                    )
                    // A failure before any list shows the full-screen Error state.
                    DepartmentListAction.Error, DepartmentListAction.Cancel -> DepartmentListState.Error
                }
                is ListState -> when (action) {
                    // Once items are shown, a failure or cancel keeps them and only flags paging
                    // as ERROR.
                    DepartmentListAction.Error, DepartmentListAction.Cancel -> state.copy(pagingState = PagingState.ERROR)
                    DepartmentListAction.Start -> state.copy(pagingState = PagingState.LOADING)
                    // Reset does not clear an existing list. It sets ERROR, which stops scroll
                    // loading until a Success resets pagingState to NONE.
                    DepartmentListAction.Reset -> state.copy(pagingState = PagingState.ERROR)
                    is DepartmentListAction.Success -> ListState(
                        currentPage = action.pageNumber,
                        viewProperty = DepartmentListViewProperty(
                            hasNext = action.departments.hasNext,
                            items = state.viewProperty.items +
                                DepartmentListViewProperty.ViewPropertyMapper.fromList(action.departments).items,
                        ),
                        pagingState = PagingState.NONE,
                    )
                }
            }
        }
    }
}

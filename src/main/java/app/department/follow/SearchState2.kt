/*
 * Defines the states of a department and colleague search, and a reducer that turns each incoming
 * SearchState action into the next SearchState2. reduce first checks whether a result list is
 * already shown. If so, the action edits, extends or replaces that list; otherwise control falls
 * through to a mapping that depends only on the action. Each later page's number is checked
 * against the shown currentPage. reduce keeps no state of its own, so callers must pass its result
 * back as the next previous.
 */
package app.department.follow

import app.navigation2.PageNumber
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

/**
 * Only ShowSearchResultList carries result data; the error and reload states carry just the query.
 */
sealed class SearchState2 {
    object Idle: SearchState2()
    object Empty : SearchState2()
    object Initial : SearchState2()

    data class ShowSearchResultList (
        val currentPage: PageNumber,
        val query: String, val departmentsViewProperty: DepartmentListViewProperty2,
        val colleaguesViewProperty: ColleagueListProperty,
        val canLoadNextPageByScrolling: Boolean, val isSearching: Boolean,
        val pagingState: PagingState,
    ) : SearchState2()
    data class ApiAndNetworkError(val query: String) : SearchState2()
    data class UnknownError(val query: String) : SearchState2()
    data class NeedReload(val query:String): SearchState2()

    object StateReducer {
        /**
         * Never mutates previous; copy keeps every field that is not named.
         */
        fun reduce(previous: SearchState2?, action: SearchState): SearchState2 {
            // 中間状態や特定の状態からの遷移は、ロジックが明確なのでwhenで直接処理する
            when (previous) {
                // For these states the action alone decides the result below; previous is used
                // only when it is returned unchanged.
                Initial, Empty, is ApiAndNetworkError, Idle, is UnknownError, is NeedReload, null -> {
                    // fall through to main logic, as these states can receive new actions
                }
                is ShowSearchResultList -> when (action) {
                    is SearchState.Empty ->
                        return Idle

                    // Empty leads to Idle but Cleared leads to Initial, the same mapping the
                    // action-only branch uses.
                    SearchState.Cleared ->
                        return Initial

                    // 結果を表示していた状態に、さらに次ページの結果が来たとき
                    is SearchState.SubsequentPage -> {
                        // いまのページと次ページのページ番号が連続していない（重複・飛び番）なら状態はエラーとする
                        if (previous.currentPage.next != action.currentPage) {
                            // Example: if previous.currentPage.next is page 3, an action for page
                            // 3 is appended, while one for page 2 or 5 lands here and the shown
                            // items stay unchanged.
                            return previous.copy(
                                pagingState = PagingState.ERROR,
                                canLoadNextPageByScrolling = false,
                                isSearching = false
                            )
                        }
                        // Colleagues accumulate across pages. Departments stay as they were on the
                        // first page, and hasNext comes from the newest page.
                        val nextColleagues = previous.colleaguesViewProperty.items +
                                action.colleaguesViewProperty.items
                        // With 20 colleagues shown and 20 arriving, the new property holds 40
                        // items, the previous ones first.
                        val nextColleaguesViewProperty = ColleagueListProperty(
                            items = nextColleagues,
                            hasNext = action.colleaguesViewProperty.hasNext
                        )
                        // The new state ends searching and clears any paging error, while query
                        // and the scroll flag come from the action.
                        return ShowSearchResultList(
                            currentPage = action.currentPage,
                            query = action.query,
                            departmentsViewProperty = previous.departmentsViewProperty,
                            colleaguesViewProperty = nextColleaguesViewProperty,
                            canLoadNextPageByScrolling = action.canLoadNextPageByScrolling,
                            isSearching = false,
                            pagingState = PagingState.NONE
                        )
                    }
                    is SearchState.Searching->
                        return previous.copy(
                            pagingState = PagingState.NONE,
                            canLoadNextPageByScrolling = false,
                            isSearching = true
                        )

                    is SearchState.Loading -> {
                        // Scroll paging stays off until a later page result sets
                        // canLoadNextPageByScrolling again from its action.
                        return previous.copy(
                            pagingState = PagingState.LOADING,
                            canLoadNextPageByScrolling = false,
                            isSearching = false
                        )
                    }

                    is SearchState.Initial, is SearchState.ApiAndNetworkError, is SearchState.UnknownError -> {
                        // The cast needs all three action types to implement SearchState.HasQuery;
                        // otherwise it throws ClassCastException.
                        val query = (action as SearchState.HasQuery).query
                        // 同じクエリの場合はページング状態をエラーにする。異なるクエリの場合は別の状態に遷移。
                        return if (previous.query == query) {
                            // With the same query the results stay visible with a paging error,
                            // and isSearching keeps its earlier value.
                            previous.copy(
                                pagingState = PagingState.ERROR,
                                canLoadNextPageByScrolling = false
                            )
                        } else {
                            // With a different query the list is dropped; SearchState.Initial and
                            // UnknownError actions both end in UnknownError.
                            if (action is SearchState.ApiAndNetworkError) {
                                ApiAndNetworkError(query)
                            } else {
                                UnknownError(query)
                            }
                        }
                    }

                    is SearchState.FirstPage ->
                        if (action.colleaguesViewProperty.items.isNotEmpty() || action.departmentsViewProperty.items.isNotEmpty()) {
                            // A first page replaces both lists and the page number rather than
                            // merging them, so results from a new query discard the old ones.
                            return ShowSearchResultList(
                                currentPage = action.currentPage,
                                query = action.query,
                                departmentsViewProperty = action.departmentsViewProperty,
                                colleaguesViewProperty = action.colleaguesViewProperty,
                                canLoadNextPageByScrolling = action.canLoadNextPageByScrolling,
                                isSearching = false,
                                pagingState = PagingState.NONE
                            )
                        } else {
                            // 0件の場合は次ページの読み込みを行わない
                            return Idle
                        }

                }
            }
            // Reached for every previous state other than ShowSearchResultList, including null.
            return when (action) {
                is SearchState.Empty ->
                    Idle

                is SearchState.Searching, is SearchState.Loading -> Empty

                // 特に何もせず、次ページが存在しないとみなす
                is SearchState.SubsequentPage -> {
                    // The logging call is wrapped so that a failing crash reporter cannot stop the
                    // reducer from returning a state.
                    try {
                        Firebase.crashlytics.log("A situation that is not supposed to happen. \"Skip first page.\"")
                    } catch (e: Throwable) {
                        // logging failures are ignored
                    }
                    // Returns the previous state unchanged; if previous is null, the !! operator
                    // throws NullPointerException.
                    previous!!
                }
                is SearchState.FirstPage ->
                    if (action.colleaguesViewProperty.items.isNotEmpty() || action.departmentsViewProperty.items.isNotEmpty()) {
                        ShowSearchResultList(
                            currentPage = action.currentPage,
                            query = action.query,
                            departmentsViewProperty = action.departmentsViewProperty,
                            colleaguesViewProperty = action.colleaguesViewProperty,
                            canLoadNextPageByScrolling =action.canLoadNextPageByScrolling,
                            isSearching = false,
                            pagingState = PagingState.NONE
                        )
                    } else {
                        // 0件の場合は次ページの読み込みを行わない
                        Idle
                    }

                SearchState.Cleared ->  {
                    Initial
                }
                is SearchState.ApiAndNetworkError ->
                    ApiAndNetworkError(action.query)

                is SearchState.UnknownError ->
                    UnknownError(action.query)

                is SearchState.Initial ->
                    throw NullPointerException()
            }
        }
    }
}

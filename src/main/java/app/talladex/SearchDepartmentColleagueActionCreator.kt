/*
 * Runs a department-and-colleague keyword search and publishes each stage as a StateChangeAction
 * carrying a SearchState. A clear request dispatches Cleared and nothing else. A new query
 * dispatches Searching, fetches page 1, and then dispatches a FirstPage with up to three
 * departments plus the colleague page. A page request dispatches Loading, fetches that page, and
 * then dispatches a SubsequentPage with colleagues only, and in both paths colleague items are
 * mapped into ColleagueItemProperty keyed by user id.
 */
package app.talladex

import actioncreator.ScreenInstanceApiActionCreator1
import app.department.follow.ColleagueItemProperty
import app.department.follow.ColleagueListProperty
import app.department.follow.DepartmentListItemProperty
import app.department.follow.DepartmentListViewProperty2
import app.department.follow.SearchState
import dalvivel.TallaDexUseCase
import dalvivel.SearchResult
import app.navigation2.PageNumber
import com.welrerio.feature.dalvivel.TallaDexAction
import app.error.ApiErrorHandler
import fluxstore.Dispatcher
import kotlinx.coroutines.CoroutineScope

class SearchDepartmentColleagueActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val repository: TallaDexUseCase
) : ScreenInstanceApiActionCreator1<TallaDexAction>() {

    /**
     * Each searching branch dispatches its in-progress state before the suspending search call, so
     * that state goes out first.
     */
    override suspend fun createActions(action: TallaDexAction) {
        when (action) {
            is TallaDexAction.NoArgAction -> {
                // NoArgActionはClearQueryAction
                dispatcher.dispatchPayload(StateChangeAction(SearchState.Cleared))
                // Returning here ends the call without touching the repository.
                return
            }
            is TallaDexAction.QueryAction -> {
                // 検索開始
                dispatcher.dispatchPayload(StateChangeAction(SearchState.Searching(action.query)))

                // 検索
                val searchResult =
                    repository.searchDepartmentsColleagues(page = PageNumber(1), keyword = action.query)

                // A page-1 request must come back as FirstPage; otherwise require throws
                // IllegalArgumentException after Searching was already dispatched, so no result
                // state follows it here.
                require(searchResult is SearchResult.FirstPage)

                // Departments are cut to the first three, and hasMore records whether any were
                // cut: five found gives three items and hasMore true, while exactly three gives
                // hasMore false.
                dispatcher.dispatchPayload(
                    StateChangeAction(
                        SearchState.FirstPage(
                            query = action.query,
                            currentPage = PageNumber(1),
                            departmentsViewProperty = DepartmentListViewProperty2(
                                items = searchResult.departments.items
                                    .take(3)
                                    .map { department ->
                                        DepartmentListItemProperty(
                                            departmentId = department.id,
                                            departmentName = department.name,
                                            parentDepartmentName = department.parents.joinToString(separator = " ") {
                                                // Parent names are joined with single spaces, e.g.
                                                // parents A and B give "A B". No parents give an
                                                // empty string and isChildDepartment false.
                                                it.name
                                            },
                                            isChildDepartment = department.parents.isNotEmpty()
                                        )
                                    }.toCollection(ArrayList()),
                                hasMore = searchResult.departments.items.size > 3
                            ),
                            colleaguesViewProperty = ColleagueListProperty(
                                items = searchResult.colleagues.items.associateBy({ item -> item.id }, { item ->
                                    ColleagueItemProperty(
                                        userId = item.id,
                                        name = item.name,
                                        departmentName = item.udepartmentName,
                                        isFollowing = item.isFollowing,
                                        lastImageUpdateDateTime = item.lastImageUpdateDateTime
                                    )
                                }),
                                hasNext = searchResult.colleagues.hasNext
                            ),
                            canLoadNextPageByScrolling = searchResult.colleagues.hasNext
                        )
                    )
                )
                return
            }
            is TallaDexAction.QueryPageAction -> {
                // Loading carries only the query and is dispatched before the page fetch starts.
                dispatcher.dispatchPayload(StateChangeAction(SearchState.Loading(action.query)))

                // The page number comes from the action unchanged and is copied into currentPage
                // of the dispatched state.
                val searchResult =
                    repository.searchDepartmentsColleagues(page = action.pageNumber, keyword = action.query)

                // Any page request must yield SubsequentPage, or require throws and no
                // SubsequentPage state is dispatched.
                require(searchResult is SearchResult.SubsequentPage)

                // associateBy keys colleagues by id, so if a page lists the same id twice, only
                // the last entry is kept; canLoadNextPageByScrolling mirrors colleagues.hasNext.
                dispatcher.dispatchPayload(
                    StateChangeAction(
                        SearchState.SubsequentPage(
                            query = action.query,
                            currentPage = action.pageNumber,
                            colleaguesViewProperty = ColleagueListProperty(
                                items = searchResult.colleagues.items.associateBy({ item -> item.id }, { item ->
                                    ColleagueItemProperty(
                                        userId = item.id,
                                        name = item.name,
                                        departmentName = item.udepartmentName,
                                        isFollowing = item.isFollowing,
                                        lastImageUpdateDateTime = item.lastImageUpdateDateTime
                                    )
                                }),
                                hasNext = searchResult.colleagues.hasNext
                            ),
                            canLoadNextPageByScrolling = searchResult.colleagues.hasNext
                        )
                    )
                )
            }
        }
    }
}

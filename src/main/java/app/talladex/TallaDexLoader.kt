/*
 * Loads one page of the colleagues the user follows and publishes the result through the
 * dispatcher as TallaDexAction state updates. Every call first dispatches Loading. It then
 * dispatches either Idle for an empty page or a ListState built from the response.
 */
package app.talladex

import actioncreator.ScreenInstanceApiActionCreator1
import com.welrerio.domain.constant.TallaDexSearchScope
import app.error.ApiErrorHandler
import flux.Dispatcher
import app.department.follow.ColleagueItemProperty
import app.department.follow.ColleagueListProperty
import app.department.follow.ColleaguesListState
import app.department.follow.PagingState
import dalvivel.TallaDexUseCase
import kotlinx.coroutines.CoroutineScope
import app.navigation2.PageNumber

class TallaDexLoader(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val repository: TallaDexUseCase,
) : ScreenInstanceApiActionCreator1<PageNumber>() {
    override suspend fun createActions(page: PageNumber) {
        // Loading is dispatched before the request, so the store shows it while the suspend call
        // runs.
        dispatcher.dispatch(TallaDexAction(ColleaguesListState.Loading))
        // There is no query or department filter; only the page number and the FOLLOWING scope
        // narrow the results.
        val userForFollowList = repository.api.api.getFollowingColleagues(
            page = page.number,
            query = null,
            udepartmentId = null,
            scope = TallaDexSearchScope.FOLLOWING
        )
        val items = userForFollowList.items
        // An empty page ends in Idle rather than an empty list, whatever its page number.
        if (items.isEmpty()) {
            dispatcher.dispatch(TallaDexAction(ColleaguesListState.Idle))
            return
        }
        // Each successful load resets paging to NONE and records the requested page as the current
        // one.
        dispatcher.dispatch(
            TallaDexAction(
                ColleaguesListState.ListState(
                    currentPage = page,
                    viewProperty = ColleagueListProperty(
                        items = items.associate {
                            // Items are keyed by user id; if the response holds the same id twice,
                            // the later entry replaces the earlier one.
                            it.id to ColleagueItemProperty(
                                userId = it.id,
                                name = it.name,
                                departmentName = it.udepartmentName,
                                isFollowing = it.isFollowing,
                                lastImageUpdateDateTime = it.lastImageUpdateDateTime,
                            )
                        },
                        hasNext = userForFollowList.hasNext
                    ),
                    pagingState = PagingState.NONE
                )
            )
        )
    }
}

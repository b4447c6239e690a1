/*
 * Follows the same Start-then-Success sequence as FetchDepartmentListActionCreator, but forwards
 * the caller's query string to the department list request. It is bound to a
 * LifecycleCoroutineScope rather than a plain CoroutineScope.
 */
package app.talladex

import androidx.lifecycle.LifecycleCoroutineScope
import actioncreator.ScreenInstanceApiActionCreator2
import app.error.ApiErrorHandler
import app.flux.Dispatcher
import app.navigation2.PageNumber
import dalvivel.TallaDexUseCase

class FetchDepartmentListWithQueryActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: LifecycleCoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val repository: TallaDexUseCase
) :
    ScreenInstanceApiActionCreator2<PageNumber, String>() {

    /**
     * The query is forwarded unchanged, even when empty, and Success carries the same page number
     * that was requested.
     */
    override suspend fun createActions(pageNumber: PageNumber, query: String) {
        dispatcher.dispatch(DepartmentListAction(app.department.follow.DepartmentListAction.Start))
        val mergeListPage =
            repository.api.api.getFollowingDepartments(
                page = pageNumber.number,
                query = query
            )
        dispatcher.dispatch(DepartmentListAction(app.department.follow.DepartmentListAction.Success(pageNumber, mergeListPage)))
    }

}

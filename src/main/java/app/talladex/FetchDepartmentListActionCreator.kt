/*
 * Requests one page of followed departments with a null query. It dispatches Start before the
 * call, then Success with the page number and the result after it. Success is dispatched only if
 * the request returns normally, so a thrown error leaves Start as the last action sent.
 */
package app.talladex

import actioncreator.ScreenInstanceApiActionCreator1
import app.error.ApiErrorHandler
import app.flux.Dispatcher
import app.navigation2.PageNumber
import dalvivel.TallaDexUseCase
import kotlinx.coroutines.CoroutineScope

class FetchDepartmentListActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val repository: TallaDexUseCase
) :
    ScreenInstanceApiActionCreator1<PageNumber>() {

    override suspend fun createActions(pageNumber: PageNumber) {
        dispatcher.dispatch(DepartmentListAction(app.department.follow.DepartmentListAction.Start))
        // Same endpoint as the query variant, called here with a null query.
        val mergeListPage =
            repository.api.api.getFollowingDepartments(
                page = pageNumber.number,
                query = null
            )
        dispatcher.dispatch(DepartmentListAction(app.department.follow.DepartmentListAction.Success(pageNumber, mergeListPage)))
    }

}

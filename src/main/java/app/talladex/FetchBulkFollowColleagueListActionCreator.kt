/*
 * Loads one page of colleagues for a department and publishes the result as BulkFollowAction
 * states through the dispatcher. Each call first dispatches Loading. Later pages then dispatch a
 * Subsequent state holding only colleagues. The first page dispatches a First state that also
 * carries the department detail, fetched at the same time. The department id is passed as a plain
 * String to both API calls.
 */
package app.talladex

import actioncreator.ScreenInstanceApiActionCreator2
import app.department.follow.DepartmentDetailState
import app.error.ApiErrorHandler
import app.flux.Dispatcher
import app.navigation2.PageNumber
import com.welrerio.domain.constant.TallaDexSearchScope
import dalvivel.TallaDexUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class FetchBulkFollowColleagueListActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val repository: TallaDexUseCase
) : ScreenInstanceApiActionCreator2<PageNumber, String>() {

    override suspend fun createActions(pageNumber: PageNumber, departmentId: String) {
        dispatcher.dispatch(BulkFollowAction(DepartmentDetailState.Loading))

        // Later pages only need the colleague list, not the department detail.
        if (!pageNumber.isFirst) {
            val results = repository.api.api.getFollowingColleagues(
                page = pageNumber.number,
                query = null,
                udepartmentId = departmentId,
                scope = TallaDexSearchScope.ALL
            )

            // No department detail is attached here; only the First state carries it.
            dispatcher.dispatch(BulkFollowAction(DepartmentDetailState.Loaded.Subsequent(pageNumber, results)))

            return
        }

        // First page: department detail and colleagues are fetched in parallel.
        val (department, users) =
            coroutineScope {
                val departmentDetail = async {
                    repository.api.api.getFollowingDepartmentDetail(departmentId)
                }

                val colleagues = async {
                    repository.api.api.getFollowingColleagues(
                        page = pageNumber.number,
                        query = null,
                        udepartmentId = departmentId,
                        scope = TallaDexSearchScope.ALL
                    )
                }

                // Both requests are started before either is awaited, so they overlap. If either
                // fails, coroutineScope cancels the other and rethrows, so no First state is
                // dispatched.
                departmentDetail.await() to colleagues.await()
            }

        dispatcher.dispatch(
            BulkFollowAction(
                DepartmentDetailState.Loaded.First(pageNumber, users, department)
            )
        )
    }
}

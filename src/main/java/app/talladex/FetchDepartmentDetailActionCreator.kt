/*
 * Fetches the followed department's detail for a DepartmentId and dispatches it wrapped in a
 * DepartmentDetailAction. Unlike the list creators, it dispatches no loading state before the
 * request.
 */
package app.talladex

import actioncreator.ScreenInstanceApiActionCreator1
import app.department.follow.FetchDepartmentDetailPayload
import app.error.ApiErrorHandler
import app.flux.Dispatcher
import com.welrerio.domain.entity.DepartmentId
import dalvivel.TallaDexUseCase
import kotlinx.coroutines.CoroutineScope

class FetchDepartmentDetailActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val repository: TallaDexUseCase
) : ScreenInstanceApiActionCreator1<DepartmentId>() {

    override suspend fun createActions(departmentId: DepartmentId) {
        // The API takes the raw string, so the id is unwrapped with value.
        val detail = repository.api.api.getFollowingDepartmentDetail(departmentId.value)
        dispatcher.dispatch(DepartmentDetailAction(FetchDepartmentDetailPayload(detail)))
    }
}

/*
 * Holds the department list state for one screen instance. DepartmentListAction payloads are
 * reduced into it directly. API errors from the two department-list fetch creators are first
 * turned into a Reset, Error or Cancel event, and that event goes through the same reducer.
 */
package app.talladex

import action.ErrorAction
import app.department.follow.DepartmentListAction as DepartmentListEvent
import app.department.follow.DepartmentListState
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

class ColleagueBalloonStore @AssistedInject constructor(
    @Assisted dispatcher: Dispatcher,
    @Assisted screenInstanceId: ScreenInstanceId
) : FluxStore<DepartmentListState>(
    dispatcher = dispatcher,
    screenInstancedId = screenInstanceId
) {

    override fun handleAction(action: Action) {
        when (action) {
            is DepartmentListAction -> {
                setValue(DepartmentListState.Reducer.reduce(liveData.value, action.payload))
            }
            is ErrorAction -> {
                // Errors from any other creator return here and leave the state untouched. The
                // empty branch lets the two fetch creators fall through to the mapping below.
                when (action.payload.from) {
                    is FetchDepartmentListActionCreator,
                    is FetchDepartmentListWithQueryActionCreator -> {}

                    else -> return
                }

                val currentState = liveData.value
                // Bad request, unavailable, server and network failures map to Reset, and
                // forbidden maps to Error. Not found, payment required, unauthorized and unknown
                // errors are recorded to Crashlytics as unexpected and then map to Cancel.
                val departmentListEvent: DepartmentListEvent = when (action.payload) {
                    is ApiErrorPayload.BadRequestError,
                    is ApiErrorPayload.HttpUnavailableError,
                    is ApiErrorPayload.InternalServerError,
                    is ApiErrorPayload.NetworkError -> DepartmentListEvent.Reset
                    is ApiErrorPayload.ForbiddenError -> DepartmentListEvent.Error

                    is ApiErrorPayload.NotFoundError,
                    is ApiErrorPayload.PaymentRequiredError,
                    is ApiErrorPayload.UnauthorizedError,
                    is ApiErrorPayload.UnknownError -> {
                        val exception = UnexpectedApiErrorException(action.payload)
                        // Anything thrown while recording is swallowed, so the state still moves
                        // to Cancel.
                        try {
                            Firebase.crashlytics.recordException(exception)
                            exception.toString()
                        } catch (ignored: Throwable) {
                        }
                        DepartmentListEvent.Cancel
                    }
                }
                // The reducer gets the state read before the mapping, together with the chosen
                // event.
                setValue(DepartmentListState.Reducer.reduce(currentState, departmentListEvent))
            }
        }
    }
}

/*
 * Turns delete-contact progress and failures into a nullable DeleteContactState plus one-off
 * DeleteContactError events. ProgressAction drives the normal path, from showing progress to a
 * forced finish. ErrorAction is considered only when it came from DeleteContactActionCreator.
 * Network and server-availability errors emit GET_DATA_ERROR. Unexpected errors are recorded to
 * Crashlytics and emit UNKNOWN_ERROR. NotFound ends in the same FORCE_FINISH state as a completed
 * delete.
 */
package app.calendar

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import apierror.ErrorAction
import event.Action
import state.DeleteContactError
import state.DeleteContactState
import screeninstance.BaseViewModel
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

class DeleteContactStore(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId, initialState: DeleteContactState?) :
    BaseViewModel<DeleteContactState?, DeleteContactError?>(dispatcher, screenInstanceId, initialState) {
    override fun handleAction(action: Action) {
        when (action) {
            is ProgressAction -> when (action) {
                ProgressAction.ShowProgressAction -> setState(DeleteContactState.PROGRESS_SHOWN)
                ProgressAction.ForceFinishAction -> setState(DeleteContactState.FORCE_FINISH)
            }.exhaustive
            is ErrorAction -> {
                if (action.payload.from !is DeleteContactActionCreator) return
                // `.exhaustive` makes this `when` an expression with no else branch, so every
                // payload type must be handled here.
                when (action.payload) {
                    is ApiErrorPayload.NetworkError, is ApiErrorPayload.InternalServerError, is ApiErrorPayload.HttpUnavailableError -> {
                        // The state first goes back to NOTHING_SHOWN to clear progress, and the
                        // failure is then sent as an event rather than kept in the state.
                        setState(DeleteContactState.NOTHING_SHOWN)
                        emitEvent(DeleteContactError.GET_DATA_ERROR)
                    }
                    is ApiErrorPayload.BadRequestError, is ApiErrorPayload.UnknownError -> {
                        // Wrapping the payload gives Crashlytics a throwable to record. Any
                        // failure while reporting is swallowed, so the state and event below are
                        // still set.
                        val e = UnexpectedApiErrorException(action.payload)
                        try {
                            Firebase.crashlytics.recordException(e)
                            e.toString()
                        } catch (t: Throwable) {
                            // A failed report does not affect the error handling.
                        }
                        setState(DeleteContactState.NOTHING_SHOWN)
                        emitEvent(DeleteContactError.UNKNOWN_ERROR)
                    }
                    is ApiErrorPayload.NotFoundError -> setState(DeleteContactState.FORCE_FINISH)
                    is ApiErrorPayload.ForbiddenError, is ApiErrorPayload.PaymentRequiredError, is ApiErrorPayload.UnauthorizedError -> {
                        val e = UnexpectedApiErrorException(action.payload)
                        try {
                            Firebase.crashlytics.recordException(e)
                            e.toString()
                        } catch (t: Throwable) {
                            // A failed report does not affect the error handling.
                        }
                        setState(DeleteContactState.NOTHING_SHOWN)
                        emitEvent(DeleteContactError.UNKNOWN_ERROR)
                    }
                }.exhaustive
            }
        }
    }
}

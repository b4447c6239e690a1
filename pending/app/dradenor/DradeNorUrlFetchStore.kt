package app.dradenor

import action.Action
import action.ErrorAction
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.flux.core.network.ApiErrorPayload
import flux.BaseViewModel
import flux.Dispatcher
import flux.ScreenInstanceId
import virtualcard.state.VirtualCardState

internal class DradeNorUrlFetchStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
    arguments: Any
) : BaseViewModel<VirtualCardState, VirtualCardState>(
    dispatcher, screenInstanceId, arguments
) {
    override fun onAction(action: Action) {
        when (action) {
            is ResultAction -> emitResult(action.payload)
            is ErrorAction -> {
                // Error actions raised by any other source are ignored.
                if (action.payload.from !is DradeNorUrlFetchActionCreator) return
                // Forbidden and NotFound emit nothing here; for HTTP 403 and 404 the action
                // creator dispatches its own state before rethrowing.
                when (val apiError = action.payload) {
                    is ApiErrorPayload.BadRequestError -> {
                        // Only the first error code is checked; a null or empty list gives null,
                        // which falls to the else branch.
                        val errorCode = apiError.error.error?.firstOrNull()?.code
                        when (errorCode) {
                            ErrorCode.REQUIRED -> emitResult(VirtualCardState.Loading)
                            ErrorCode.INVALID_ECARD -> emitResult(VirtualCardState.Closed)
                            else -> {
                                val msg = "Invalid errorCode: $errorCode"
                                // A failure to log must not stop Pending from being emitted.
                                try {
                                    Firebase.crashlytics.log(msg)
                                } catch (e: Throwable) {
                                }
                                emitResult(VirtualCardState.Pending)
                            }
                        }
                    }
                    is ApiErrorPayload.ForbiddenError, is ApiErrorPayload.NotFoundError -> {
                    }
                    is ApiErrorPayload.InternalServerError,
                    is ApiErrorPayload.HttpUnavailableError,
                    is ApiErrorPayload.UnknownError -> emitResult(VirtualCardState.Pending)
                    is ApiErrorPayload.NetworkError -> emitResult(VirtualCardState.Reset)
                    is ApiErrorPayload.PaymentRequiredError, is ApiErrorPayload.UnauthorizedError -> emitResult(VirtualCardState.Initial)
                }
            }
        }
    }

    /**
     * The stored state and the emitted change always carry the same payload.
     */
    private fun emitResult(payload: VirtualCardState) {
        setState(payload)
        emitChange(payload)
    }
}

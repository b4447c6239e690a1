/*
 * Holds the QR-code button state for one screen instance. A successful
 * InitializeShowMyQRCodeButtonAction goes through reduceValue. An ErrorAction raised by
 * InitializeShowMyQRCodeButtonActionCreator forces Unavailable, and its payload is sent to
 * Crashlytics unless it is one of five listed API error kinds.
 */
package ecard.takein

import camerastate.ShowMyQRCodeButtonState
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import erroraction.ErrorAction
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

class InitializeShowMyQRCodeButtonStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<ShowMyQRCodeButtonState?>(dispatcher, screenInstanceId) {

    override fun handleAction(action: Action) {
        when (action) {
            is InitializeShowMyQRCodeButtonAction -> reduceValue(action)
            is ErrorAction -> {
                // An ErrorAction from any other creator is ignored, which leaves the button state
                // unchanged.
                if (action.payload.from !is InitializeShowMyQRCodeButtonActionCreator) {
                    return
                }
                // Unavailable is set before the error kind is checked, so every error from that
                // creator disables the button, whether or not it gets recorded.
                setValue(ShowMyQRCodeButtonState.Unavailable)
                // Forbidden, not-found, HTTP-unavailable, internal-server and network errors are
                // treated as expected and are not recorded. Any other payload is wrapped in
                // UnexpectedApiErrorException and recorded.
                when (val error = action.payload) {
                    // 想定用エラーのため除外
                    is ApiErrorPayload.ForbiddenError,
                    is ApiErrorPayload.NotFoundError,
                    is ApiErrorPayload.HttpUnavailableError,
                    is ApiErrorPayload.InternalServerError,
                    is ApiErrorPayload.NetworkError
                    -> Unit
                    else -> {
                        val exception = UnexpectedApiErrorException(error)
                        // A Throwable from recording is caught and dropped, so handleAction still
                        // returns normally with Unavailable already set.
                        try {
                            Firebase.crashlytics.recordException(exception)
                            exception.toString()
                        } catch (e: Throwable) {
                            Unit
                        }
                    }
                }
            }
            else -> Unit
        }
    }
}

package takeinflux

import action.ErrorAction
import camerastate.UrlTakeInState.TakeInFromUrlState
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.domain.entity.virtualcard.TakeInFromUrlResult
import com.welrerio.domain.entity.virtualcard.UrlForTakeIn
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import ecard.takein.TakeInFromUrlAction
import event.Action
import screeninstance.BaseViewModel
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import takeinstate.TakeInFromUrlContract.Event
import takeinstate.TakeInFromUrlContract.State

/**
 * The QR code scanner's take-in: the request's progress as [State], and what the user is told
 * about a failed request as one [Event]. The scanned URL is kept to offer a plain web page to the
 * browser.
 */
class TakeInFromUrlStateAndEventStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : BaseViewModel<State, Event>(dispatcher, screenInstanceId, State.Idle) {
    private var scannedUrl: UrlForTakeIn? = null

    override fun handleAction(action: Action) {
        when (action) {
            is TakeInFromUrlAction -> when (val payload = action.payload) {
                is TakeInFromUrlState.Requesting -> {
                    scannedUrl = payload.urlForTakeIn
                    setState(State.Loading)
                }
                is TakeInFromUrlState.Completed -> setState(State.TakenIn(payload.virtualCard as TakeInFromUrlResult))
            }
            is ErrorAction -> {
                val error = action.payload
                // Only this scanner's own requests are its concern.
                if (error.from !is TakeInFromUrlActionCreator) return
                setState(State.Failed)
                emitEvent(eventOf(error))
            }
        }
    }

    private fun eventOf(error: ApiErrorPayload): Event = when (error) {
        is ApiErrorPayload.BadRequestError -> when (error.error.error?.firstOrNull()?.code) {
            ErrorCode.REQUIRED -> Event.InvalidQRCode
            // A URL the server does not take as a virtual card may still be a web page.
            ErrorCode.INVALID_ECARD_URL_FORMAT -> scannedUrl
                ?.takeIf { android.util.Patterns.WEB_URL.matcher(it.value).matches() }
                ?.let { Event.OpenBrowser(it) }
                ?: Event.InvalidQRCode
            else -> unexpected(error)
        }
        is ApiErrorPayload.PaymentRequiredError -> when (error.error.error?.firstOrNull()?.code) {
            ErrorCode.STORAGE_LIMIT_REACHED, ErrorCode.DATALIZE_LIMIT_REACHED -> Event.LimitReached
            else -> unexpected(error)
        }
        is ApiErrorPayload.ForbiddenError, is ApiErrorPayload.NotFoundError -> Event.InvalidVirtualCardUrl
        is ApiErrorPayload.NetworkError -> Event.NetworkError
        else -> unexpected(error)
    }

    private fun unexpected(error: ApiErrorPayload): Event {
        // Recording must not keep the user from being told.
        runCatching { Firebase.crashlytics.recordException(UnexpectedApiErrorException(error)) }
        return Event.UnknownError
    }
}

/*
 * Turns take-in-from-URL results and their errors into screen state and one-off events. A
 * TakeInFromUrlAction supplies the new state, and a Ready state also leaves its URL in takeInUrl.
 * A later ErrorAction from TakeInFromUrlActionCreator reads that URL when the server rejects the
 * URL's format. Errors are sorted by payload type and first error code into events, and unexpected
 * ones are also reported to Crashlytics.
 */
package ecard.takein

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.domain.entity.virtualcard.UrlForTakeIn
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import contract.TakeInUrlContract
import errorevent.ErrorAction
import event.Action
import screeninstance.BaseViewModel
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

class TakeInUrlStore(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId, initialState: Any?) : BaseViewModel<TakeInUrlContract.State, TakeInUrlContract.Event>(dispatcher, screenInstanceId, initialState) {
    /**
     * Holds the URL from the last Ready payload and is replaced only by the next one, so an error
     * that arrives later can still read it.
     */
    private var takeInUrl: UrlForTakeIn? = null

    override fun handleAction(action: Action<*>) {
        when (action) {
            is TakeInFromUrlAction -> {
                // Only Ready carries a URL, but every payload, Ready or not, becomes the new state
                // below.
                if (action.payload is TakeInUrlContract.State.Ready) {
                    takeInUrl = action.payload.url
                }
                setState(action.payload)
            }
            is ErrorAction<*> -> {
                val error = action.payload
                // Errors from other action creators are ignored and leave the state unchanged.
                if (error.from !is TakeInFromUrlActionCreator) return
                // Each handled error resets the state to Loading first and then emits at most one
                // event.
                setState(TakeInUrlContract.State.Loading)
                when (error) {
                    is ApiErrorPayload.BadRequestError -> {
                        // Only the first entry's code is checked, and a missing or empty list
                        // gives null, which falls to the Unexpected branch.
                        when (error.error.error?.firstOrNull()?.code) {
                            ErrorCode.REQUIRED -> emitEvent(TakeInUrlContract.Event.Invalid)
                            // A stored URL that matches Android's WEB_URL pattern is handed back
                            // as OpenUrl, and any other stored URL gives Invalid. With no Ready
                            // seen yet, takeInUrl is null and nothing is emitted.
                            ErrorCode.INVALID_ECARD_URL_FORMAT -> takeInUrl?.let {
                                if (android.util.Patterns.WEB_URL.matcher(it.value).matches()) {
                                    emitEvent(TakeInUrlContract.Event.OpenUrl(it))
                                } else {
                                    emitEvent(TakeInUrlContract.Event.Invalid)
                                }
                            }
                            else -> {
                                emitEvent(TakeInUrlContract.Event.Unexpected)
                                val throwable = UnexpectedApiErrorException(error)
                                // The event is already emitted, and runCatching keeps a failing
                                // Crashlytics call from escaping handleAction.
                                runCatching {
                                    Firebase.crashlytics.recordException(throwable)
                                    throwable.toString()
                                }
                            }
                        }
                    }
                    is ApiErrorPayload.PaymentRequiredError -> {
                        when (error.error.error?.firstOrNull()?.code) {
                            ErrorCode.STORAGE_LIMIT_REACHED ->  emitEvent(TakeInUrlContract.Event.LimitReached)
                            ErrorCode.DATALIZE_LIMIT_REACHED -> emitEvent(TakeInUrlContract.Event.LimitReached)
                            else -> {
                                emitEvent(TakeInUrlContract.Event.Unexpected)
                                val throwable = UnexpectedApiErrorException(error)
                                runCatching {
                                    Firebase.crashlytics.recordException(throwable)
                                    throwable.toString()
                                }
                            }
                        }
                    }
                    is ApiErrorPayload.ForbiddenError -> emitEvent(TakeInUrlContract.Event.Forbidden)
                    is ApiErrorPayload.NetworkError -> emitEvent(TakeInUrlContract.Event.Network)
                    else -> {
                        emitEvent(TakeInUrlContract.Event.Unexpected)
                        val throwable = UnexpectedApiErrorException(error)
                        runCatching {
                            Firebase.crashlytics.recordException(throwable)
                            throwable.toString()
                        }
                    }
                }
            }
        }
    }
}

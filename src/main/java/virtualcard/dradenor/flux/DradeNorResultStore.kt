/*
 * Keeps the current EntryResult for one screen instance, fed from two sources on the dispatcher.
 * DradeNorEvent progress and results go straight into state. An ErrorAction raised by
 * DradeNorUrlReFetchActionCreator is mapped onto an EntryResult and then followed by Idle. Other
 * actions never reach setState, so the last stored result stands until a matching action arrives.
 */
package virtualcard.dradenor.flux

import action.Action
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.flux.core.network.ApiErrorPayload
import erroraction.ErrorAction
import flux.Dispatcher
import flux.FluxStore
import flux.ScreenInstanceId
import registrationstate.EntryResult

class DradeNorResultStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<EntryResult>(dispatcher, screenInstanceId) {

    /**
     * DradeNorEvent payloads are stored exactly as dispatched.
     */
    override fun onAction(action: Action) {
        when (action) {
            is DradeNorEvent -> {
                setState(action.payload)
            }
            is ErrorAction -> {
                val payload = action.payload
                // Only errors from DradeNorUrlReFetchActionCreator are handled; other errors
                // leave the state unchanged.
                if (payload.from !is DradeNorUrlReFetchActionCreator) return
                when (payload) {
                    is ApiErrorPayload.ForbiddenError,
                    is ApiErrorPayload.NotFoundError,
                    is ApiErrorPayload.InternalServerError,
                    is ApiErrorPayload.HttpUnavailableError,
                    is ApiErrorPayload.UnknownError -> {
                        // Forbidden, NotFound, InternalServer, HttpUnavailable and Unknown errors
                        // all give Timeout, the same result the re-fetch dispatches itself when
                        // the card refresh does not give the card.
                        setState(EntryResult.Timeout)
                    }
                    is ApiErrorPayload.BadRequestError -> {
                        // Only the first entry of the error body's list decides the result; a null
                        // error list, an empty list or a null code all make code null, which takes
                        // the else branch.
                        when (val code = payload.error.error?.firstOrNull()?.code) {
                            ErrorCode.REQUIRED -> {
                                setState(EntryResult.Empty)
                            }
                            ErrorCode.INVALID_ECARD -> {
                                setState(EntryResult.Unknown)
                            }
                            else -> {
                                val message = "Invalid errorCode: $code"
                                try {
                                    // The log call is wrapped so that any Throwable it raises
                                    // cannot skip the Timeout state set below.
                                    Firebase.crashlytics.log(message)
                                } catch (e: Throwable) {
                                    // ログ送信の失敗は無視する
                                }
                                setState(EntryResult.Timeout)
                            }
                        }
                    }
                    is ApiErrorPayload.NetworkError -> {
                        // NetworkError alone maps to Unavailable, which keeps a lost connection
                        // apart from the server-side failures above.
                        setState(EntryResult.Unavailable)
                    }
                    is ApiErrorPayload.UnauthorizedError -> {
                    }
                    is ApiErrorPayload.PaymentRequiredError -> {
                    }
                }
                // Every handled error ends with Idle, because a throwing action creator never
                // sends its own Idle. For Unauthorized and PaymentRequired this is the only
                // state set.
                setState(EntryResult.Idle)
            }
        }
    }
}

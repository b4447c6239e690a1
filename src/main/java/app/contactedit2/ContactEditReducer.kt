/*
 * Holds the contact edit navigation state and turns dispatched actions into state changes and
 * one-off effects. A PayloadAction replaces the whole state with its navigation value. An
 * ErrorAction changes anything only when its source is ContactDraftDeleteActionCreator. In that
 * case the state becomes DeleteFailed and the error kind picks the effect. Every other action, and
 * errors from any other source, falls into an empty branch and leaves both state and effects
 * untouched.
 */
package app.contactedit2

import app.contact.viewstate.ContactEditEffect
import app.contact.viewstate.ContactEditNavigation
import app.flux.action.ErrorAction
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import event.Action
import screeninstance.BaseViewModel
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

class ContactEditReducer(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
    initialState: ContactEditNavigation
) : BaseViewModel<ContactEditNavigation, ContactEditEffect>(dispatcher, screenInstanceId, initialState) {
    override fun handleAction(action: Action) {
        when (action) {
            is PayloadAction -> {
                val navigation = action.payload
                // No merge with the previous state; the payload becomes the state as given.
                setState(navigation)
            }
            is ErrorAction -> {
                // The error records which creator produced it, and that source alone decides
                // whether it is handled.
                val from = action.error.from
                when (from) {
                    is ContactDraftDeleteActionCreator -> {
                        val payload = action.error
                        // Set for every error kind, before any effect is emitted.
                        setState(ContactEditNavigation.DeleteFailed)
                        // Forbidden and not-found errors show the unavailable message, while
                        // unavailable, server and network errors show the general one. The
                        // remaining kinds are reported and also show the general one.
                        when (payload) {
                            is ApiErrorPayload.ForbiddenError,
                            is ApiErrorPayload.NotFoundError -> emitEvent(ContactEditEffect.ShowUnavailableError)
                            is ApiErrorPayload.HttpUnavailableError,
                            is ApiErrorPayload.InternalServerError,
                            is ApiErrorPayload.NetworkError -> emitEvent(ContactEditEffect.ShowGeneralError)
                            is ApiErrorPayload.BadRequestError,
                            is ApiErrorPayload.PaymentRequiredError,
                            is ApiErrorPayload.UnauthorizedError,
                            is ApiErrorPayload.UnknownError -> {
                                // Unexpected errors are reported to Crashlytics; reporting failures are ignored.
                                val error = UnexpectedApiErrorException(payload)
                                // The result of runCatching is dropped, so a throw from
                                // recordException or toString cannot stop the effect that follows.
                                runCatching {
                                    Firebase.crashlytics.recordException(error)
                                    error.toString()
                                }
                                emitEvent(ContactEditEffect.ShowGeneralError)
                            }
                        }
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

}

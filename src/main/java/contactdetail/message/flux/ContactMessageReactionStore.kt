/*
 * Turns error actions from the reaction toggle into one-shot ContactMessageEffect values for a
 * single screen instance. It ignores every action that is not an ErrorAction. It also drops errors
 * raised by any creator other than ToggleMessageReactionActionCreator. The store then picks an
 * effect from the payload type and HTTP status. Bad-request, forbidden, not-found and server
 * errors leave the screen Idle. An unavailable error dismisses it, a network error refreshes it,
 * and a 429 navigates. Unauthorized, payment-required and other unknown errors are reported to
 * Crashlytics and close the screen.
 */
package contactdetail.message.flux

import apierror.ErrorAction
import app.contactmessage.state.ContactMessageEffect
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import event.Action
import retrofit2.HttpException
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceEventStore
import screeninstance.ScreenInstanceId

class ContactMessageReactionStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : ScreenInstanceEventStore<ContactMessageEffect>(dispatcher, screenInstanceId) {
    /**
     * Runs for each dispatched action; only the ErrorAction branch emits anything.
     */
    override fun handleAction(action: Action) {
        when (action) {
            is ErrorAction -> {
                // This compares the type of the error's source object, so errors from other
                // creators on the same dispatcher produce no effect here.
                if (action.payload.from !is ToggleMessageReactionActionCreator) return
                when (action.payload) {
                    is ApiErrorPayload.BadRequestError -> emit(ContactMessageEffect.Idle)
                    is ApiErrorPayload.UnauthorizedError -> {
                        // Unauthorized is treated as unexpected: it is wrapped, reported and then
                        // closes the screen.
                        UnexpectedApiErrorException(action.payload).also { exception ->
                            try {
                                // A failure while reporting is swallowed, so the Close emit below
                                // still runs.
                                Firebase.crashlytics.recordException(exception)
                                exception.toString()
                            } catch (e: Throwable) { }
                        }
                        emit(ContactMessageEffect.Close)
                    }
                    is ApiErrorPayload.PaymentRequiredError -> {
                        // Payment-required takes the same report-then-close path as unauthorized.
                        UnexpectedApiErrorException(action.payload).also { exception ->
                            try {
                                Firebase.crashlytics.recordException(exception)
                                exception.toString()
                            } catch (e: Throwable) { }
                        }
                        emit(ContactMessageEffect.Close)
                    }
                    is ApiErrorPayload.ForbiddenError -> emit(ContactMessageEffect.Idle)
                    is ApiErrorPayload.NotFoundError -> emit(ContactMessageEffect.Idle)
                    is ApiErrorPayload.InternalServerError -> emit(ContactMessageEffect.Idle)
                    is ApiErrorPayload.HttpUnavailableError -> emit(ContactMessageEffect.Dismiss)
                    is ApiErrorPayload.UnknownError -> {
                        ((action.payload as ApiErrorPayload.UnknownError).cause as? HttpException)?.response()?.let { response ->
                            // 429: too many requests
                            if (response.raw().code == 429) {
                                // A rate-limited request moves the screen on instead of closing
                                // it, and it is not reported.
                                emit(ContactMessageEffect.Navigate)
                            } else {
                                // Any other status carried by an HttpException counts as
                                // unexpected, for example a 409: it is reported and the screen
                                // closes.
                                UnexpectedApiErrorException(action.payload).also { exception ->
                                    try {
                                        Firebase.crashlytics.recordException(exception)
                                        exception.toString()
                                    } catch (e: Throwable) { }
                                }
                                emit(ContactMessageEffect.Close)
                            }
                        } ?: run {
                            // Reached when the cause is not an HttpException or its response() is
                            // null; it is reported and closes the screen, the same as an
                            // unexpected status.
                            UnexpectedApiErrorException(action.payload).also { exception ->
                                try {
                                    Firebase.crashlytics.recordException(exception)
                                    exception.toString()
                                } catch (e: Throwable) { }
                            }
                            emit(ContactMessageEffect.Close)
                        }
                    }
                    is ApiErrorPayload.NetworkError -> emit(ContactMessageEffect.Refresh)
                }
            }
        }
    }
}

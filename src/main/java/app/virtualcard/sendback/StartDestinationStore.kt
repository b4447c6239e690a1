/*
 * Holds the resolved start destination as ViewerData and sorts API failures from
 * InitializeStartDestinationActionCreator into three fallback states. Actions from that creator
 * set the value, and errors raised by any other source leave it untouched. currentDestination
 * reads the value back and returns a selection only once Success has arrived.
 */
package app.virtualcard.sendback

import apierror.ErrorAction
import app.virtualcard3.VirtualCardSelection
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

class StartDestinationStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<ViewerData>(dispatcher, screenInstanceId) {

    override fun handleAction(action: Action) {
        when (action) {
            is InitializeStartDestinationAction -> reduceValue(action)

            is ErrorAction -> {
                val apiError = action.payload
                // ErrorActions whose payload comes from any other creator are ignored here.
                if (apiError.from !is InitializeStartDestinationActionCreator) return
                when (apiError) {
                    is ApiErrorPayload.BadRequestError,
                    is ApiErrorPayload.InternalServerError,
                    is ApiErrorPayload.HttpUnavailableError,
                    is ApiErrorPayload.NetworkError,
                    is ApiErrorPayload.NotFoundError,
                    -> {
                        // Bad-request, server, unavailable, network and not-found errors all fall
                        // back to Idle.
                        setValue(ViewerData.Idle)
                    }

                    is ApiErrorPayload.ForbiddenError -> {
                        setValue(ViewerData.Failed)
                    }

                    is ApiErrorPayload.UnauthorizedError,
                    is ApiErrorPayload.PaymentRequiredError,
                    is ApiErrorPayload.UnknownError,
                    -> {
                        // Unauthorized, payment-required and unknown errors become Error and are
                        // also recorded to Crashlytics as an UnexpectedApiErrorException. No other
                        // error group is recorded.
                        setValue(ViewerData.Error)
                        val log = UnexpectedApiErrorException(apiError)
                        // Crash reporting must never break the store.
                        try {
                            Firebase.crashlytics.recordException(log)
                            log.toString()
                        } catch (e: Throwable) {
                        }
                    }
                }
            }
        }
    }

    fun currentDestination(): VirtualCardSelection? {
        return when (val d = liveData.value) {
            is ViewerData.Success -> {
                d.destination
            }
            // Null covers a store that has not received any value yet, so callers get null before
            // resolution starts.
            null,
            ViewerData.Idle,
            ViewerData.Failed,
            ViewerData.Error,
            is ViewerData.Loading,
            -> null
        }
    }
}

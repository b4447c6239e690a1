/*
 * Holds the permalink screen's state, starting at Initial, and onAction moves it on from there. A
 * Fetched action sets PermalinkDispatched with the resolved destination. An ErrorAction raised by
 * DispatchPermalinkActionCreator sets NotFound, Ready or Failed depending on the kind of API
 * error. Only the unauthorized, payment-required and unknown kinds are sent to Crashlytics.
 */
package app.permalink.flux

import app.flux.Dispatcher
import app.flux.FluxStore
import app.flux.ScreenInstanceId
import app.permalink.state.PermalinkReducer
import app.permalink.state.PermalinkState
import event.Action
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import action.ErrorAction

class PermalinkStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<PermalinkState>(dispatcher, screenInstanceId) {
    private val reducer: PermalinkReducer = PermalinkReducer()

    init {
        // Set during construction, so the store reads Initial until the first Fetched action or
        // matching error arrives.
        setState(PermalinkState.Initial)
    }

    /**
     * Actions that are neither Fetched nor ErrorAction match no branch and leave the state
     * unchanged.
     */
    override fun onAction(action: Action) {
        when (action) {
            is PermalinkAction.Fetched -> setState(
                PermalinkState.PermalinkDispatched(action.payload)
            )
            is ErrorAction -> {
                val error = action.error
                // Only errors raised by the permalink action creator are handled here.
                if (error.from !is DispatchPermalinkActionCreator) return
                // Not-found errors move to NotFound. Bad-request, network, forbidden, unavailable
                // and server errors move to Ready without being reported.
                when (error) {
                    is ApiErrorPayload.NotFoundError ->
                        setState(PermalinkState.NotFound)
                    is ApiErrorPayload.BadRequestError,
                    is ApiErrorPayload.NetworkError,
                    is ApiErrorPayload.ForbiddenError,
                    is ApiErrorPayload.HttpUnavailableError,
                    is ApiErrorPayload.InternalServerError ->
                        setState(PermalinkState.Ready)
                    is ApiErrorPayload.UnknownError,
                    is ApiErrorPayload.UnauthorizedError,
                    is ApiErrorPayload.PaymentRequiredError -> {
                        // Wrapping the payload gives Crashlytics a Throwable to record for these
                        // unexpected kinds.
                        val exception = UnexpectedApiErrorException(error)
                        // Failures of crash reporting are ignored.
                        runCatching {
                            Firebase.crashlytics.recordException(exception)
                        }
                        // Reached even when recording throws, since runCatching absorbs that
                        // failure.
                        setState(PermalinkState.Failed)
                    }
                }
            }
        }
    }
}

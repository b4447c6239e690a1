package virtualcard.flux

import action.Action
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import erroraction.ErrorAction
import state.InitializeMainNetworkError
import state.InitializeMainServerError
import state.InitializeMainState
import state.InitializeMainUnknownError
import state.Tracker
import fluxcore.Dispatcher
import fluxcore.FluxStore
import fluxcore.ScreenInstanceId

class InitializeMainStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<InitializeMainState>(dispatcher, screenInstanceId) {

    init {
        // Starts in Loading, so observers see a progress state before any action arrives.
        setState(InitializeMainState.Loading)
    }

    override fun onAction(action: Action) {
        when (action) {
            is InitializeMainAction -> {
                val state = when (action.payload) {
                    Tracker.Loading -> InitializeMainState.Loading
                    is Tracker.Loaded -> InitializeMainState.Loaded(action.payload.card)
                }
                setState(state)
            }

            is ErrorAction -> {
                // Errors from every action creator share the dispatcher; ignore the others so this
                // state reflects only its own request.
                if (action.error.from !is InitializeMainActionCreator) {
                    return
                }

                val error = action.error
                // Server-side, network and forbidden failures get their own states; the remaining
                // kinds are reported and shown as unknown.
                val state = when (error) {
                    is ApiErrorPayload.HttpUnavailableError,
                    is ApiErrorPayload.InternalServerError,
                    is ApiErrorPayload.NotFoundError -> InitializeMainServerError

                    is ApiErrorPayload.NetworkError -> InitializeMainNetworkError
                    is ApiErrorPayload.ForbiddenError -> InitializeMainState.Forbidden

                    is ApiErrorPayload.UnknownError,
                    is ApiErrorPayload.UnauthorizedError,
                    is ApiErrorPayload.BadRequestError,
                    is ApiErrorPayload.PaymentRequiredError -> {
                        // These kinds are unexpected here, so they go to Crashlytics before
                        // falling back to the unknown-error state.
                        UnexpectedApiErrorException(error).let {
                            try {
                                Firebase.crashlytics.recordException(it)
                                it.toString()
                            } catch (e: Throwable) {
                                // 記録に失敗しても状態の更新は続ける
                            }
                        }
                        InitializeMainUnknownError
                    }
                }
                setState(state)
            }
        }
    }
}

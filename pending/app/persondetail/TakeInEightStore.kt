package app.personDetail

import event.Action
import app.action.ErrorAction
import app.flux.Dispatcher
import app.flux.FluxStore
import app.flux.ScreenInstanceId
import app.persondetail.ResultState
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.flux.core.network.ApiErrorPayload

class TakeInEightStore constructor(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) :
    FluxStore<ResultState>(dispatcher, screenInstanceId) {

    /**
     * Only these two action types are handled; any other action leaves the state unchanged.
     */
    override fun onAction(action: Action) {
        when (action) {
            is TakeInEightResultAction -> {
                handleTakeInEight(action)
            }

            is ErrorAction -> {
                val from = action.payload.from
                // Errors from any other source are ignored, so they never change this store's
                // result.
                if (from is ErrorSource) {

                    val payload = action.payload
                    when (payload) {
                        is ApiErrorPayload.BadRequestError -> {
                            // A bad request counts as completed rather than as an error.
                            setResult(ResultState.Complete)
                        }

                        is ApiErrorPayload.InternalServerError -> {
                            setResult(ResultState.ApiError2(payload))
                        }

                        is ApiErrorPayload.ForbiddenError -> {
                            // Only the first entry's code is checked; the remaining entries are
                            // ignored.
                            val errors = payload.error.error?.firstOrNull()
                            when (errors?.code) {
                                // No entry at all, or an entry without a code, resets to Idle.
                                null -> {
                                    setResult(ResultState.Idle)
                                }

                                // This code maps to Loading rather than an error state.
                                ErrorCode.INVALID_EIGHT_EXCHANGE_TOKEN -> {
                                    setResult(ResultState.Loading)
                                }

                                else -> {
                                    // ignore it
                                }
                            }
                        }

                        is ApiErrorPayload.HttpUnavailableError,
                        is ApiErrorPayload.NetworkError -> {
                            setResult(ResultState.ApiError2(payload))
                        }

                        is ApiErrorPayload.UnknownError -> {
                            setResult(ResultState.ApiError2(payload))
                        }

                        else -> {
                            "Invalid payload: $payload".also { message ->
                                // Logging failures are ignored
                                runCatching {
                                    // runCatching keeps a logging failure from skipping the
                                    // setResult call below.
                                    Firebase.crashlytics.log(message)
                                }
                            }
                            // Unexpected payloads still end in ApiError2, so the state always
                            // moves off its previous value.
                            setResult(
                                ResultState.ApiError2(payload)
                            )
                        }
                    }
                }
            }
        }
    }
}

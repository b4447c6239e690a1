/*
 * Holds the ResultState for returning an eight virtual card and updates it from dispatched
 * actions. An EightVirtualCardReturnAction is handed to reduceValue. An ErrorAction changes the
 * state only when its payload came from EightVirtualCardReturnActionCreator, and every other
 * action is ignored. Each API error type maps to one ResultState, and some forbidden errors leave
 * the current state unchanged.
 */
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

    override fun onAction(action: Action) {
        when (action) {
            is EightVirtualCardReturnAction -> {
                reduceValue(action)
            }

            is ErrorAction -> {
                val from = action.payload.from
                // Errors raised by any other action creator are dropped, so failures from
                // unrelated requests on the same dispatcher leave this state alone.
                if (from is EightVirtualCardReturnActionCreator) {

                    val payload = action.payload
                    when (payload) {
                        is ApiErrorPayload.BadRequestError -> {
                            // A bad request is mapped to Complete, not Error, unlike the other
                            // HTTP failures here.
                            setValue(ResultState.Complete)
                        }

                        is ApiErrorPayload.InternalServerError -> {
                            setValue(ResultState.Error(payload))
                        }

                        is ApiErrorPayload.ForbiddenError -> {
                            // Only the first entry of the error list is checked, and a missing or
                            // empty list gives null here.
                            val errors = payload.error.error?.firstOrNull()
                            when (errors?.code) {
                                // No code, including when no error entry exists at all, resets the
                                // state to Idle.
                                null -> {
                                    setValue(ResultState.Idle)
                                }

                                // An invalid exchange token moves the state to Loading instead of
                                // Error.
                                ErrorCode.INVALID_EIGHT_EXCHANGE_TOKEN -> {
                                    setValue(ResultState.Loading)
                                }

                                else -> {
                                    // ignore it
                                }
                            }
                        }

                        is ApiErrorPayload.HttpUnavailableError,
                        is ApiErrorPayload.NetworkError -> {
                            // Unavailable and network errors share one branch, and both keep the
                            // payload inside Error.
                            setValue(ResultState.Error(payload))
                        }

                        is ApiErrorPayload.UnknownError -> {
                            setValue(ResultState.Error(payload))
                        }

                        else -> {
                            "Invalid payload: $payload".also { message ->
                                // Logging failures are ignored
                                runCatching {
                                    // runCatching keeps a logging failure from skipping the
                                    // setValue call below.
                                    Firebase.crashlytics.log(message)
                                }
                            }
                            // Unexpected payloads still end in Error, so the state always
                            // moves off its previous value.
                            setValue(
                                ResultState.Error(payload)
                            )
                        }
                    }
                }
            }
        }
    }
}

/*
 * Holds the DigitizeState of one screen instance and updates it from dispatched actions. Progress
 * actions replace the state with their payload. An error whose source is the digitize action
 * creator is mapped by its payload type to Rejected, Forbidden, LimitReached or Unavailable. A
 * payment error that does not carry one of the two limit codes throws, and so does any unlisted
 * error type.
 */
package app.virtualcard.digitize

import action.Action
import apierror.ErrorAction
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.flux.core.network.ApiErrorPayload.BadRequestError
import com.welrerio.flux.core.network.ApiErrorPayload.ForbiddenError
import com.welrerio.flux.core.network.ApiErrorPayload.HttpUnavailableError
import com.welrerio.flux.core.network.ApiErrorPayload.InternalServerError
import com.welrerio.flux.core.network.ApiErrorPayload.NetworkError
import com.welrerio.flux.core.network.ApiErrorPayload.PaymentRequiredError
import com.welrerio.flux.core.network.ApiErrorPayload.UnauthorizedError
import digitizestate.DigitizeState
import flux.Dispatcher
import flux.FluxStore
import flux.ScreenInstanceId

class DigitizeAsVirtualCardCandidateStore(dispatcher: Dispatcher, instanceId: ScreenInstanceId) :
    FluxStore<DigitizeState>(dispatcher, instanceId) {

    /**
     * Actions of any other type leave the state unchanged.
     */
    override fun onAction(action: Action) {
        when (action) {
            is DigitizeStateAction -> reduceValue(action)
            is ErrorAction -> {
                val error = action.error
                // The type-specific mapping runs only for failures that this screen's action
                // creator raised.
                if (error.from is DigitizeAsVirtualCardCandidateActionCreator) {
                    when (error) {
                        is BadRequestError -> {
                            setState(DigitizeState.Rejected)
                        }

                        is UnauthorizedError,
                        is ForbiddenError -> {
                            // Both authentication failures and permission failures lead to the
                            // same Forbidden state.
                            setState(DigitizeState.Forbidden)
                        }

                        is PaymentRequiredError -> {
                            // Only the first entry of the error list is read. For example,
                            // STORAGE_LIMIT_REACHED gives LimitReached("STORAGE_LIMIT_REACHED"),
                            // while a missing list, an empty list or any other code throws.
                            val code = error.error.error?.firstOrNull()?.code
                            if (code != null &&
                                (code == ErrorCode.STORAGE_LIMIT_REACHED || code == ErrorCode.DATALIZE_LIMIT_REACHED)
                            ) {
                                setState(DigitizeState.LimitReached(code.name))
                            } else {
                                // This should not happen
                                throw IllegalStateException("Invalid Error Code: ${error.error.error?.firstOrNull()?.code}")
                            }
                        }

                        is NetworkError,
                        is HttpUnavailableError,
                        is InternalServerError -> {
                            // Connectivity failures and server-side failures are grouped together
                            // as Unavailable.
                            setState(DigitizeState.Unavailable)
                        }

                        else -> {
                            // This should not happen
                            throw IllegalStateException()
                        }
                    }
                }
                setState(DigitizeState.Failed)
            }
        }
    }
}

/*
 * Turns actions into an EightExchangeState for one screen instance. TakeInEightAction results are
 * reduced as they are, and API errors raised by VirtualCardExchangeActionCreator are mapped by
 * payload type and error code to Invalid, LimitReached or Error.
 */
package app.personDetail

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.flux.core.network.ApiErrorPayload
import erroraction.ErrorAction
import event.Action
import app.persondetail.EightExchangeState
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

internal class ExchangeErrorStore(
  dispatcher: Dispatcher,
  screenInstanceId: ScreenInstanceId
) : FluxStore<EightExchangeState>(dispatcher, screenInstanceId) {

  override fun handleAction(action: Action) {
    when (action) {
      is TakeInEightAction -> reduceValue(action)
      is ErrorAction -> when (action.error.from) {
        is VirtualCardExchangeActionCreator -> handleError(action.error)
      }
    }
  }

  private fun handleError(error: ApiErrorPayload) {
    when (error) {
      is ApiErrorPayload.ForbiddenError -> {
        // Only the first entry's code is checked; a missing or empty error list gives null, which
        // takes the else branch.
        val errorCode = error.error.error?.firstOrNull()?.code
        when (errorCode) {
          ErrorCode.INVALID_EIGHT_EXCHANGE_TOKEN -> setValue(EightExchangeState.Invalid)
          else -> error("Invalid Error Code: $errorCode")
        }
      }
      is ApiErrorPayload.PaymentRequiredError -> {
        val errorCode = error.error.error?.firstOrNull()?.code
        when (errorCode) {
          ErrorCode.STORAGE_LIMIT_REACHED, ErrorCode.DATALIZE_LIMIT_REACHED -> {
            // The state carries the code's name, so a STORAGE_LIMIT_REACHED reply arrives as that
            // string.
            setValue(EightExchangeState.LimitReached(errorCode.name))
          }
          else -> error("Invalid Error Code: $errorCode")
        }
      }
      is ApiErrorPayload.InternalServerError,
      is ApiErrorPayload.HttpUnavailableError,
      is ApiErrorPayload.NetworkError,
      is ApiErrorPayload.UnknownError -> {
        setValue(EightExchangeState.Error)
      }
      else -> {
        // Payload types not listed above are logged and still end as Error; a failure of the log
        // call is caught so the state update still runs.
        val message = "Invalid payload: $error"
        try {
          Firebase.crashlytics.log(message)
        } catch (e: Throwable) {
        }
        setValue(EightExchangeState.Error)
      }
    }
  }
}

package app.telvavia.flux

import app.error.ApiErrorHandler
import app.ui.callbacks2.TelvaViaUseCase
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.EditingTelvaVia
import dispatch.Dispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * 編集名刺（実質的にはマイ名刺）の新しい作成
 */
internal class CreateTelvaViaActionCreator(
  internal val dispatcher: Dispatcher,
  internal val coroutineScope: CoroutineScope,
  internal val apiErrorHandler: ApiErrorHandler,
  private val telvaViaUseCase: TelvaViaUseCase,
) {

  /**
   * Loading is dispatched first. If createTelvaVia throws, Success is never dispatched and the
   * exception reaches the caller.
   */
  suspend fun createActions(
    card: EditingTelvaVia,
  ) {
    dispatcher.dispatch(CreateTelvaViaState.Loading())

    telvaViaUseCase.createTelvaVia(card)

    dispatcher.dispatch(CreateTelvaViaState.Success())
  }

  internal fun reportError(functionName: String, apiError: ApiError?) {
    val error = apiError?.error
    // A null apiError gives a message such as "createTelvaVia, error: null".
    val exception =
      RuntimeException("${functionName}, error: ${error}")
    // Crash reporting failures must not interrupt the error flow
    try {
      Firebase.crashlytics.recordException(exception)
      exception.toString()
    } catch (e: Throwable) {
    }
    // Dispatched whether or not crash recording threw, so the flow always completes.
    dispatcher.dispatch(CreateTelvaViaAction.CompletedAction(Unit))
  }
}

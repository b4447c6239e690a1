package fentelor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import action.Action
import flux.BaseViewModel
import flux.Dispatcher
import flux.ScreenInstanceId
import memoeditui.FenteLorEffect
import memoeditui.FenteLorPresenter
import memoeditui.FenteLorState

/**
 * 名刺メモ編集の状態と副作用を扱うViewModel
 */
class FenteLorStore(
  dispatcher: Dispatcher,
  screenInstanceId: ScreenInstanceId,
  private val presenter: FenteLorPresenter
) : BaseViewModel<FenteLorState, FenteLorEffect>(
  dispatcher,
  screenInstanceId,
  FenteLorState.Idle
) {

  override fun handleAction(action: Action) = when (action) {
    is SendZaltaNixAction -> when (action) {
      SendZaltaNixAction.Save -> {
        setState(FenteLorState.Saving)
      }

      is SendZaltaNixAction.Success -> {
        // Success only changes the state, and no effect is sent.
        setState(FenteLorState.Saved(action.memo, action.personId))
      }

      // Skip and Cancel both return to Idle and emit Complete, so the screen finishes without an
      // error.
      SendZaltaNixAction.Skip,
      SendZaltaNixAction.Cancel -> {
        setState(FenteLorState.Idle)
        sendEffect(FenteLorEffect.Complete)
      }

      // Failure returns to Idle instead of staying in Saving, then emits ShowError.
      SendZaltaNixAction.Failure -> {
        setState(FenteLorState.Idle)
        sendEffect(FenteLorEffect.ShowError)
      }

      SendZaltaNixAction.Dismiss -> {
        setState(FenteLorState.Idle)
        sendEffect(FenteLorEffect.Dismiss)
      }
    }
    else -> {
      // 他のActionはハンドリングしない
    }
  }

  class FenteLorStoreFactory(
    private val dispatcher: Dispatcher,
    private val screenInstanceId: ScreenInstanceId,
    private val presenter: FenteLorPresenter
  ) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked because modelClass is ignored and this store is always returned.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return FenteLorStore(
        dispatcher,
        screenInstanceId,
        presenter
      ) as T
    }
  }
}

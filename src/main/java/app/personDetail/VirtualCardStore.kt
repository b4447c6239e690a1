/*
 * Tracks the virtual card exchange for one screen instance by mapping each TakeInResult variant to
 * the matching VirtualCardExchangeState. All other actions are ignored.
 */
package app.personDetail

import event.Action
import app.persondetail.VirtualCardExchangeState
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

internal class VirtualCardStore(
  dispatcher: Dispatcher,
  screenInstanceId: ScreenInstanceId,
) : FluxStore<VirtualCardExchangeState>(dispatcher, screenInstanceId) {

  init {
    // The store holds Error from construction until the first TakeInResult arrives.
    setValue(VirtualCardExchangeState.Error)
  }

  override fun handleAction(action: Action) {
    // Only TakeInResult actions pass. The when below covers its variants and carries telvaViaId or
    // errorCode into the state wherever the variant has one.
    if (action !is TakeInResult) return
    when (action) {
      is TakeInResult.Pending -> setValue(VirtualCardExchangeState.Loading)
      TakeInResult.Failed -> setValue(VirtualCardExchangeState.Invalid)
      is TakeInResult.Unregistered -> setValue(VirtualCardExchangeState.Unregistered(action.telvaViaId))
      TakeInResult.Ignored -> setValue(VirtualCardExchangeState.Initial)
      is TakeInResult.LimitReached -> setValue(
        VirtualCardExchangeState.LimitReached(action.errorCode)
      )
      is TakeInResult.Success -> {
        // Success copies all four fields of the result by name, so none of them is lost between
        // the action and the state.
        setValue(
          VirtualCardExchangeState.Success(
            telvaViaId = action.telvaViaId,
            virtualCardToken = action.virtualCardToken,
            exchangeId = action.exchangeId,
            replyEcardInWelrerioToken = action.replyEcardInWelrerioToken
          )
        )
      }
      is TakeInResult.Forbidden -> setValue(VirtualCardExchangeState.Forbidden(action.telvaViaId))
    }
  }
}

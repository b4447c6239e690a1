package app.personDetail

import app.persondetail.NetworkState
import event.Action
import erroraction.ErrorAction
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

internal class VirtualCardReturnStore(
  dispatcher: Dispatcher,
  screenInstanceId: ScreenInstanceId
) : FluxStore<NetworkState>(dispatcher, screenInstanceId) {

  override fun handleAction(action: Action) {
    when (action) {
      is AutoContactResultAction -> reduceValue(action)

      is ErrorAction -> when (action.error.from) {
        is VirtualCardReturnActionCreator -> {
          // Errors from VirtualCardReturnActionCreator are wrapped in Error and reduced like
          // normal results. Errors from other sources are ignored.
          reduceValue(AutoContactResultAction(NetworkState.Error(action.error)))
        }
      }
    }
  }
}

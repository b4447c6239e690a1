package app.virtualcard.sendback

import apierror.ErrorAction
import event.Action
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceEventStore
import screeninstance.ScreenInstanceId

/**
 * Emits each send-back step once for the exchange history screen: the steps that
 * [VirtualCardSendBackActionCreator] dispatches, and its errors as [SendBackState.Error].
 */
class SendBackEventStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : ScreenInstanceEventStore<SendBackState>(dispatcher, screenInstanceId) {

    override fun handleAction(action: Action) {
        when (action) {
            is SendBackAction -> emit(action)
            is ErrorAction -> {
                if (action.error.from is VirtualCardSendBackActionCreator) {
                    emit(SendBackState.Error(action.error))
                }
            }
        }
    }
}

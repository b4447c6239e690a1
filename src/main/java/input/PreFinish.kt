package input

import event.Action
import messageinput.MessageInputType
import screeninstance.BaseViewModel
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/** The screen asks to close, telling whether the message form holds input. */
data class PreFinishAction(val inputType: MessageInputType) : Action

class PreFinishActionCreator(val dispatcher: Dispatcher)

data class PreFinishEvent(val canFinish: Boolean)

/** Lets the screen close at once only when the message form is empty. */
class PreFinishEventStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : BaseViewModel<Unit, PreFinishEvent>(dispatcher, screenInstanceId, Unit) {
    override fun handleAction(action: Action) {
        if (action is PreFinishAction) {
            emitEvent(PreFinishEvent(action.inputType == MessageInputType.Empty))
        }
    }
}

package capture

import event.Action
import event.PayloadAction
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

/** Holds the capture screen's [CaptureState]; every action carrying one replaces it. */
class CaptureStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<CaptureState>(dispatcher, screenInstanceId) {
    override fun handleAction(action: Action) {
        val state = (action as? PayloadAction<*>)?.payload as? CaptureState ?: return
        setValue(state)
    }
}

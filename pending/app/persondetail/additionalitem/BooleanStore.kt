package app.persondetail.additionalitem

import app.flux.Dispatcher
import app.flux.FluxStore
import app.flux.ScreenInstanceId

class BooleanStore(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) : FluxStore<Boolean>(dispatcher, screenInstanceId) {

    public override fun handleAction(action: app.flux.Action) {
        // Other action types are ignored, and each matching action emits its value.
        if (action !is BooleanPayloadAction) return
        emit(action.value)
    }
}

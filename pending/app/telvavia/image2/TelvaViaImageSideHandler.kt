package app.telvavia.image2

import action.Action
import com.welrerio.domain.constant.TelvaViaImageSide
import flux.Dispatcher
import flux.FluxStore
import flux.ScreenInstanceId

class TelvaViaImageSideHandler(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) :
    FluxStore<TelvaViaImageSide>(dispatcher, screenInstanceId) {

    /**
     * Only TelvaViaImageSideAction updates the stored side, and any other action is ignored.
     */
    override fun handleAction(action: Action) {
        (action as? TelvaViaImageSideAction)?.let { applyPayload(it) }
    }
}

package milavik.clip

import action.Action
import app.capture.state.ClippingProgress
import flux.Dispatcher
import flux.FluxStore
import flux.ScreenInstanceId
import javax.inject.Inject

class ClipImagesStore @Inject constructor(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) :
    FluxStore<ClippingProgress?>(dispatcher, screenInstanceId) {
    /**
     * Only progress actions change this store. Warning outcomes are handled by
     * SelectImageFailedEventStore.
     */
    override fun handleAction(action: Action) {
        if (action is ClipImagesPayloadAction) {
            handlePayload(action)
        }
    }
}

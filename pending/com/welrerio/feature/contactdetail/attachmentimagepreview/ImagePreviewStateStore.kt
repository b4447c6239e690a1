package com.welrerio.feature.contactdetail.attachmentimagepreview

import event.Action
import screeninstance.FluxStore
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

class ImagePreviewStateStore(
        dispatcher: ScreenInstanceDispatcher,
        screenInstanceId: ScreenInstanceId
) : FluxStore<ImagePreviewState>(dispatcher, screenInstanceId) {
    /**
     * Only preview actions change this store. Fetch errors leave it unchanged.
     */
    override fun handleAction(action: Action) {
        when(action) {
            is ImagePreviewAction -> {
                reduceValue(action)
            }
        }
    }
}

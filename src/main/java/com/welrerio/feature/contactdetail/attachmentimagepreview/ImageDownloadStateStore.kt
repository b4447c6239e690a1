/*
 * Keeps the attachment download state of one screen instance. The dispatcher and screen instance
 * id go straight to FluxStore, and each AttachmentDownloadAction reaches the state through
 * reduceValue, which is handed the whole action.
 */
package com.welrerio.feature.contactdetail.attachmentimagepreview

import event.Action
import screeninstance.FluxStore
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

class ImageDownloadStateStore(
        dispatcher: ScreenInstanceDispatcher,
        screenInstanceId: ScreenInstanceId
) : FluxStore<AttachmentDownloadState>(dispatcher, screenInstanceId) {
    /**
     * Only download actions change this store.
     */
    override fun handleAction(action: Action) {
        when(action) {
            is AttachmentDownloadAction -> {
                reduceValue(action)
            }
        }
    }
}

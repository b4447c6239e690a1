/*
 * Flux store that holds the latest attachment download state for one screen instance.
 */
package app.dialog

import com.welrerio.feature.contactdetail.attachmentimagepreview.AttachmentDownloadState
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

class ImagePreviewStore(
    dispatcher: Dispatcher,
    id: ScreenInstanceId
) : FluxStore<AttachmentDownloadState>(dispatcher, id) {
    /**
     * Only an ImagePreviewAction changes the value; every other dispatched action is ignored.
     */
    override fun handleAction(action: Action) {
        if (action is ImagePreviewAction) {
            value = action.payload
        }
    }
}

package flux

import com.welrerio.feature.contactdetail.attachmentimagepreview.AttachmentDownloadState

/** Holds the image preview store's latest state for the virtual card image preview. */
class ImagePreviewViewModel {
    var state: AttachmentDownloadState? = null
        private set

    fun onStateChanged(state: AttachmentDownloadState?) {
        this.state = state
    }
}

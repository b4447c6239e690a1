/*
 * Action carrying an AttachmentDownloadState; ImagePreviewStore takes its payload as the store's
 * value.
 */
package app.dialog

import com.welrerio.feature.contactdetail.attachmentimagepreview.AttachmentDownloadState
import event.PayloadAction

class ImagePreviewAction(
    override val payload: AttachmentDownloadState
) : PayloadAction<AttachmentDownloadState>

package app.dialog

import com.welrerio.feature.contactdetail.attachmentimagepreview.ImagePreviewState
import event.PayloadAction

/**
 * Wraps an ImagePreviewState; IconTutorialManager.dispatchState sends it.
 */
class ContactImageStateAction(
    override val payload: ImagePreviewState
) : PayloadAction

package app.callbacks4

import com.welrerio.feature.contactdetail.attachmentimagepreview.ContactAttachmentImagePreviewActivity

/**
 * The attachment preview screen's callbacks: the merged action handler shows the screen's download
 * progress through it.
 */
class PreviewCallbacks(val activity: ContactAttachmentImagePreviewActivity)

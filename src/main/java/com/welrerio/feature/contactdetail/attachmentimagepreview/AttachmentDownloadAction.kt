package com.welrerio.feature.contactdetail.attachmentimagepreview

import event.PayloadAction

/**
 * Carries the attachment download's state to its store.
 */
data class AttachmentDownloadAction(override val payload: AttachmentDownloadState) : PayloadAction<AttachmentDownloadState>

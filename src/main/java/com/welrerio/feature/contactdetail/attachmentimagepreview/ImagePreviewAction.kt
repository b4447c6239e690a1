package com.welrerio.feature.contactdetail.attachmentimagepreview

import event.PayloadAction

/**
 * Carries the preview's loading state to its store.
 */
data class ImagePreviewAction(override val payload: ImagePreviewState) : PayloadAction<ImagePreviewState>

package com.welrerio.feature.contactdetail.attachmentimagepreview

import event.PayloadAction

/**
 * Carries the fetched attachment image's state to its store.
 */
data class ImageFetchAction(override val payload: ImageFetchState) : PayloadAction<ImageFetchState>

/*
 * Whether Glide has shown the fetched image: still loading, shown, or failed.
 */
package com.welrerio.feature.contactdetail.attachmentimagepreview

sealed class ImagePreviewState {
    object ImagePreviewLoading : ImagePreviewState()
    object ImagePreviewLoaded : ImagePreviewState()
    object ImagePreviewFailed : ImagePreviewState()
}

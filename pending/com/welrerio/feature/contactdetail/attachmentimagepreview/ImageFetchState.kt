package com.welrerio.feature.contactdetail.attachmentimagepreview

import app.contact.RawBytes

/**
 * Cleared is the state after a fetch error. The preview shows the retry button for it.
 */
sealed class ImageFetchState {
    object ImageFetchCleared : ImageFetchState()
    object ImageFetchLoading : ImageFetchState()
    class ImageFetchLoaded(val imageData: RawBytes) : ImageFetchState()
}

package com.welrerio.feature.contactdetail.attachmentimagepreview

import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher

/**
 * Reports whether Glide rendered the fetched image to the preview store.
 */
class ImagePreviewStateUpdateActionCreator(
        private val dispatcher: ScreenInstanceDispatcher
) {
    fun updatePreviewState(state: ImagePreviewState) {
        dispatcher.dispatch(ImagePreviewAction(state))
    }
}

/*
 * Builds an ImagePreviewStateStore for the given dispatcher and screen instance.
 */
package com.welrerio.feature.contactdetail.attachmentimagepreview

import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

object ImagePreviewStateStoreFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> ImagePreviewStateStore {
    override fun invoke(dispatcher: ScreenInstanceDispatcher, screenInstanceId: ScreenInstanceId): ImagePreviewStateStore {
        return ImagePreviewStateStore(dispatcher, screenInstanceId)
                .apply {
                    // Starting at ImagePreviewLoading makes the activity treat the preview as not
                    // shown, so toolbar taps and saves wait until Glide reports back.
                    setValue(ImagePreviewState.ImagePreviewLoading)
                }
    }
}

/*
 * Builds an ImageDownloadStateStore bound to the given dispatcher and screen instance, as a plain
 * function object, and sets no initial value.
 */
package com.welrerio.feature.contactdetail.attachmentimagepreview

import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

object ImageDownloadStateStoreFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> ImageDownloadStateStore {
    override fun invoke(dispatcher: ScreenInstanceDispatcher, screenInstanceId: ScreenInstanceId): ImageDownloadStateStore {
        return ImageDownloadStateStore(dispatcher, screenInstanceId)
    }
}

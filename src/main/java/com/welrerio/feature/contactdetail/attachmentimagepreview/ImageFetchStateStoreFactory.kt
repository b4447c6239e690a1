/*
 * Builds an ImageFetchStateStore for the given dispatcher and screen instance; unlike the preview
 * factory, it sets no initial state.
 */
package com.welrerio.feature.contactdetail.attachmentimagepreview

import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

object ImageFetchStateStoreFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> ImageFetchStateStore {
    override fun invoke(dispatcher: ScreenInstanceDispatcher, screenInstanceId: ScreenInstanceId): ImageFetchStateStore {
        return ImageFetchStateStore(dispatcher, screenInstanceId)
    }
}

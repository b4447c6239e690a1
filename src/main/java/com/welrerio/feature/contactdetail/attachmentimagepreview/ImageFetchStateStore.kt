/*
 * Holds the current ImageFetchState for one screen instance and reduces each ImageFetchAction into
 * it.
 */
package com.welrerio.feature.contactdetail.attachmentimagepreview

import event.Action
import screeninstance.FluxStore
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId
import action.ErrorAction

class ImageFetchStateStore(
        dispatcher: ScreenInstanceDispatcher,
        screenInstanceId: ScreenInstanceId
) : FluxStore<ImageFetchState>(dispatcher, screenInstanceId) {
    override fun handleAction(action: Action) {
        when(action) {
            is ImageFetchAction -> {
                reduceValue(action)
            }
            is ErrorAction -> if(action.payload.from is ImageFetchActionCreator) {
                setValue(ImageFetchState.ImageFetchCleared)
            }
        }
    }
}

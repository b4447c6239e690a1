/*
 * A function object that builds an ImagePreviewStore from a dispatcher and a screen instance id,
 * so it can be passed wherever that constructor function type is expected.
 */
package com.welrerio.feature.virtualcard.main.zenvetro.imagepreview

import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId
import flux.ImagePreviewStore

object ScreenInstanceConstructor :
  (ScreenInstanceDispatcher, ScreenInstanceId) -> ImagePreviewStore {
  override fun invoke(
    dispatcher: ScreenInstanceDispatcher,
    screenInstanceId: ScreenInstanceId,
  ) = ImagePreviewStore(dispatcher, screenInstanceId)
}

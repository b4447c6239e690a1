/*
 * Builds the side store for one screen instance on the given dispatcher and id, with FRONT as its
 * starting value. FACTORY is a single shared instance of this function type.
 */
package com.welrerio.feature.imagepreview.telvavia

import com.welrerio.domain.constant.TelvaViaImageSide
import preview.BizCardImageSideStore
import screeninstance.FluxStore
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

internal class PreviewSideStoreFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> FluxStore<TelvaViaImageSide> {
    override fun invoke(dispatcher: ScreenInstanceDispatcher, screenInstanceId: ScreenInstanceId): FluxStore<TelvaViaImageSide> {
        return BizCardImageSideStore(dispatcher, screenInstanceId).apply {
            value = TelvaViaImageSide.FRONT
        }
    }

    companion object {
        val FACTORY = PreviewSideStoreFactory()
    }
}

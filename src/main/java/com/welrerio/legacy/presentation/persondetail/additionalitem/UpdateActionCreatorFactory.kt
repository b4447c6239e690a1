/*
 * Supplies a function object that maps a screen instance dispatcher and a screen instance id to a
 * new AdditionalItemUpdateStore constructed from both, one store for each call.
 */
package com.welrerio.legacy.presentation.persondetail.additionalitem

import app.persondetail.additionalitem.AdditionalItemUpdateStore
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import com.welrerio.flux.core.screeninstance.ScreenInstanceId

object UpdateActionCreatorFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> AdditionalItemUpdateStore {
    override fun invoke(dispatcher: ScreenInstanceDispatcher, screenInstanceId: ScreenInstanceId): AdditionalItemUpdateStore {
        return AdditionalItemUpdateStore(dispatcher, screenInstanceId)
    }
}

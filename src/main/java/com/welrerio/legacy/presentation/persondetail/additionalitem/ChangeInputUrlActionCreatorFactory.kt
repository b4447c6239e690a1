/*
 * Supplies a function object that takes a screen instance dispatcher and a screen instance id and
 * builds a new BooleanStore bound to both, so each call returns a fresh store.
 */
package com.welrerio.legacy.presentation.persondetail.additionalitem

import app.persondetail.additionalitem.BooleanStore
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import com.welrerio.flux.core.screeninstance.ScreenInstanceId

object ChangeInputUrlActionCreatorFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> BooleanStore {
    override fun invoke(dispatcher: ScreenInstanceDispatcher, screenInstanceId: ScreenInstanceId): BooleanStore {
        return BooleanStore(dispatcher, screenInstanceId)
    }
}

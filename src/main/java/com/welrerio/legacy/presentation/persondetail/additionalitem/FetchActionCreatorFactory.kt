/*
 * Supplies a function object that takes a screen instance dispatcher and a screen instance id and
 * returns a new PersonAdditionalItemFetchStore built from them, one store for each call.
 */
package com.welrerio.legacy.presentation.persondetail.additionalitem

import app.persondetail.additionalitem.PersonAdditionalItemFetchStore
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import com.welrerio.flux.core.screeninstance.ScreenInstanceId

object FetchActionCreatorFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> PersonAdditionalItemFetchStore {
    override fun invoke(dispatcher: ScreenInstanceDispatcher, screenInstanceId: ScreenInstanceId): PersonAdditionalItemFetchStore {
        return PersonAdditionalItemFetchStore(dispatcher, screenInstanceId)
    }
}

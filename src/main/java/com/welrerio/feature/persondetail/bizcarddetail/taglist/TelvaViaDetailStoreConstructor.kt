/*
 * Exposes TelvaViaDetailTagStore construction as a function value: each invoke with a dispatcher
 * and screen instance id returns a new store built from those two.
 */
package com.welrerio.feature.persondetail.bizcarddetail.taglist

import bizcardtagstore.TelvaViaDetailTagStore
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import com.welrerio.flux.core.screeninstance.ScreenInstanceId

object TelvaViaDetailStoreConstructor : (ScreenInstanceDispatcher, ScreenInstanceId) -> TelvaViaDetailTagStore {
    override fun invoke(
        dispatcher: ScreenInstanceDispatcher,
        screenInstanceId: ScreenInstanceId
    ): TelvaViaDetailTagStore {
        return TelvaViaDetailTagStore(dispatcher, screenInstanceId)
    }
}

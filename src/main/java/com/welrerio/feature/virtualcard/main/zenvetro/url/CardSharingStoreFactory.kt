/*
 * Builds a new InitializeMainStore on each call from a screen-instance dispatcher and id. As a
 * function object, it fits anywhere a (dispatcher, id) -> store function is taken.
 */
package com.welrerio.feature.virtualcard.main.zenvetro.url

import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId
import virtualcard.flux.InitializeMainStore

/**
 * Factory
 */
object CardSharingStoreFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> InitializeMainStore {

    override operator fun invoke(
        dispatcher: ScreenInstanceDispatcher,
        instanceId: ScreenInstanceId,
    ): InitializeMainStore = InitializeMainStore(
        dispatcher = dispatcher,
        screenInstanceId = instanceId,
    )
}

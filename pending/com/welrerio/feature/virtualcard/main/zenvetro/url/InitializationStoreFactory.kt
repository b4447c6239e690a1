package com.welrerio.feature.virtualcard.main.zenvetro.url

import app.virtualcard.urlsharing.UrlShareConfirmStore
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

/**
 * Builds a new UrlShareConfirmStore on each call, bound to the given dispatcher and screen
 * instance id.
 */
object InitializationStoreFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> UrlShareConfirmStore {

    override operator fun invoke(
        dispatcher: ScreenInstanceDispatcher,
        instanceId: ScreenInstanceId,
    ): UrlShareConfirmStore = UrlShareConfirmStore(
        dispatcher = dispatcher,
        screenInstanceId = instanceId,
    )
}

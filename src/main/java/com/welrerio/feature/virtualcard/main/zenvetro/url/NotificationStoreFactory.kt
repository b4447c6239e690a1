/*
 * Constructs a new ToggleUrlStore on each call from the dispatcher and screen-instance id.
 * SecuritySettingStoreFactory builds the same store type with the same arguments.
 */
package com.welrerio.feature.virtualcard.main.zenvetro.url

import app.virtualcard.urlsharing.ToggleUrlStore
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

object NotificationStoreFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> ToggleUrlStore {

    override operator fun invoke(
        dispatcher: ScreenInstanceDispatcher,
        instanceId: ScreenInstanceId,
    ): ToggleUrlStore = ToggleUrlStore(
        dispatcher = dispatcher,
        screenInstanceId = instanceId,
    )
}

/*
 * Returns a new ToggleUrlStore per invocation for the given dispatcher and screen-instance id,
 * exactly as NotificationStoreFactory does. The singleton itself holds no state.
 */
package com.welrerio.feature.virtualcard.main.zenvetro.url

import app.virtualcard.urlsharing.ToggleUrlStore
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

object SecuritySettingStoreFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> ToggleUrlStore {

    override operator fun invoke(
        dispatcher: ScreenInstanceDispatcher,
        instanceId: ScreenInstanceId,
    ): ToggleUrlStore = ToggleUrlStore(
        dispatcher = dispatcher,
        screenInstanceId = instanceId,
    )
}

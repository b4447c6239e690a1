package com.welrerio.feature.virtualcard.main.zenvetro.url

import app.virtualcard.urlsharing.NotificationSettingStore
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

/**
 * Builds a new NotificationSettingStore on each call, bound to the given dispatcher and screen
 * instance id.
 */
object NotificationSettingStoreFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> NotificationSettingStore {
    override operator fun invoke(
        dispatcher: ScreenInstanceDispatcher,
        instanceId: ScreenInstanceId,
    ): NotificationSettingStore = NotificationSettingStore(
        dispatcher = dispatcher,
        screenInstanceId = instanceId,
    )
}

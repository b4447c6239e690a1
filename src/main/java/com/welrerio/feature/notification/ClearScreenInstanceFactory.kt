/*
 * Builds a NotificationSettingStore for a screen instance from its dispatcher and id. The store
 * always starts in NotificationSettingState.Initial.
 */
package com.welrerio.feature.notification

import notification2.NotificationSettingStore
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId
import notificationsetting.NotificationSettingState

internal val ClearScreenInstanceFactory: (ScreenInstanceDispatcher, ScreenInstanceId) -> NotificationSettingStore = { dispatcher, screenInstanceId ->
    NotificationSettingStore(dispatcher, screenInstanceId, NotificationSettingState.Initial)
}

package com.welrerio.feature.notification

import notification2.NotificationSettingStore
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId
import state.NotificationSettingState

/**
 * Each screen instance gets its own setting store, starting from the Initial state.
 */
val ClearScreenInstanceFactory: (ScreenInstanceDispatcher, ScreenInstanceId) -> NotificationSettingStore = { dispatcher, screenInstanceId ->
    NotificationSettingStore(dispatcher, screenInstanceId, NotificationSettingState.Initial)
}

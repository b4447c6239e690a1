package com.welrerio.feature.notification

import notification2.NotificationListPagingStateStore
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

/**
 * Creates a new paging store for the given dispatcher and screen instance id.
 */
internal val ListScreenInstanceFactory: (ScreenInstanceDispatcher, ScreenInstanceId) -> NotificationListPagingStateStore = { dispatcher, screenInstanceId ->
    NotificationListPagingStateStore(
        dispatcher,
        screenInstanceId
    )
}

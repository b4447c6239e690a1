/*
 * Builds a SelectionStore for a screen instance from just its dispatcher and id.
 */
package com.welrerio.feature.notification

import notification2.SelectionStore
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

internal val SettingScreenInstanceFactory: (ScreenInstanceDispatcher, ScreenInstanceId) -> SelectionStore = { dispatcher, screenInstanceId ->
    SelectionStore(
        dispatcher,
        screenInstanceId
    )
}

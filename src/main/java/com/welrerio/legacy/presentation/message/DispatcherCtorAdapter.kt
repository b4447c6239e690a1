package com.welrerio.legacy.presentation.message

import messaging.ContactShareMenuStateStore
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

/**
 * The constructor as a function value, so code that takes a factory of this shape can build a
 * ContactShareMenuStateStore.
 */
object DispatcherCtorAdapter : (ScreenInstanceDispatcher, ScreenInstanceId) -> ContactShareMenuStateStore {
    override fun invoke(
            actionDispatcher: ScreenInstanceDispatcher,
            screenInstanceId: ScreenInstanceId
    ): ContactShareMenuStateStore {
        return ContactShareMenuStateStore(actionDispatcher, screenInstanceId)
    }
}

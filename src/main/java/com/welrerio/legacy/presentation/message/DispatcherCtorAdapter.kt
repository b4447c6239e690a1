package com.welrerio.legacy.presentation.message

import messaging.MessageUserDispatcher
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

/**
 * The constructor as a function value, so code that takes a factory of this shape can build a
 * MessageUserDispatcher.
 */
object DispatcherCtorAdapter : (ScreenInstanceDispatcher, ScreenInstanceId) -> MessageUserDispatcher {
    override fun invoke(
            actionDispatcher: ScreenInstanceDispatcher,
            screenInstanceId: ScreenInstanceId
    ): MessageUserDispatcher {
        return MessageUserDispatcher(actionDispatcher, screenInstanceId)
    }
}

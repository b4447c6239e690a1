package com.welrerio.legacy.presentation.message

import messaging.MessageUserScreenPresenter
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

/**
 * The constructor as a function value, so code that takes a factory of this shape can build a
 * MessageUserScreenPresenter.
 */
object PresenterCtorAdapter : (ScreenInstanceDispatcher, ScreenInstanceId) -> MessageUserScreenPresenter {
    override fun invoke(
            actionDispatcher: ScreenInstanceDispatcher,
            screenInstanceId: ScreenInstanceId
    ): MessageUserScreenPresenter {
        return MessageUserScreenPresenter(actionDispatcher, screenInstanceId)
    }
}

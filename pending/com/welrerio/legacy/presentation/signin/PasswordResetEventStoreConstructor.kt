package com.welrerio.legacy.presentation.signin

import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import app.signin.SignInMessage
import signin.flux.PasswordResetEventStore

object PasswordResetEventStoreConstructor : (Dispatcher, ScreenInstanceId) -> PasswordResetEventStore {

    override fun invoke(
        dispatcher: Dispatcher,
        instanceId: ScreenInstanceId
    ): PasswordResetEventStore {
        // Every store built here receives SignInMessageInvalidEmail as its third constructor
        // argument.
        return PasswordResetEventStore(dispatcher, instanceId, SignInMessage.SignInMessageInvalidEmail)
    }
}

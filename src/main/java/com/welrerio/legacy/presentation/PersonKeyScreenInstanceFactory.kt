/*
 * Acts as a screen-instance factory function, and each invocation returns a new PersonKeyStore
 * built from the given dispatcher and screen instance id.
 */
package com.welrerio.legacy.presentation

import app.personkey.PersonKeyStore
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

object PersonKeyScreenInstanceFactory: (ScreenInstanceDispatcher, ScreenInstanceId) -> Any {

    override fun invoke(dispatcher: ScreenInstanceDispatcher, screenInstanceId: ScreenInstanceId) =
        PersonKeyStore(dispatcher, screenInstanceId)
}

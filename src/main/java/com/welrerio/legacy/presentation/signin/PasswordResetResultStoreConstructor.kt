/*
 * Singleton factory function, usable wherever a (Dispatcher, ScreenInstanceId) ->
 * PasswordResetResultStore is expected, that builds the store from just those two arguments.
 */
package com.welrerio.legacy.presentation.signin

import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import store.PasswordResetResultStore

object PasswordResetResultStoreConstructor : (Dispatcher, ScreenInstanceId) -> PasswordResetResultStore {

    override fun invoke(
        dispatcher: Dispatcher,
        instanceId: ScreenInstanceId
    ): PasswordResetResultStore {
        return PasswordResetResultStore(dispatcher, instanceId)
    }
}

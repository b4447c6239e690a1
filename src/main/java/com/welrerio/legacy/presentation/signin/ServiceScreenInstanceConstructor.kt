/*
 * Singleton factory function that builds a PasswordResetNavigator from a dispatcher and screen
 * instance id, always with PasswordResetNavigatorDefaults.Default as the third argument.
 */
package com.welrerio.legacy.presentation.signin

import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import store.PasswordResetNavigator
import store.PasswordResetNavigatorDefaults

object ServiceScreenInstanceConstructor : (Dispatcher, ScreenInstanceId) -> PasswordResetNavigator {

    override fun invoke(
        dispatcher: Dispatcher,
        instanceId: ScreenInstanceId
    ): PasswordResetNavigator {
        return PasswordResetNavigator(dispatcher, instanceId, PasswordResetNavigatorDefaults.Default)
    }
}

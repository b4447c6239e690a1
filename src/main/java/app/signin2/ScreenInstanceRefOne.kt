/*
 * A factory function that builds a new AdAuthenticationStore for the given dispatcher and screen
 * instance id on each call.
 */
package app.signin2

import app.signin.SignInEffect
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId
import signin.flux.AdAuthenticationStore

object ScreenInstanceRefOne : Function2<ScreenInstanceDispatcher, ScreenInstanceId, AdAuthenticationStore> {

    override fun invoke(
        dispatcher: ScreenInstanceDispatcher,
        screenInstanceId: ScreenInstanceId,
    ): AdAuthenticationStore =
        AdAuthenticationStore(dispatcher, screenInstanceId)
}

/*
 * A factory function that builds a new AutoLoginStore for the given dispatcher and screen instance
 * id on each call.
 */
package app.signin2

import app.signin.SignInResult
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId
import signin.flux.AutoLoginStore

object ScreenInstanceRefThree : Function2<ScreenInstanceDispatcher, ScreenInstanceId, AutoLoginStore> {

    override fun invoke(
        dispatcher: ScreenInstanceDispatcher,
        screenInstanceId: ScreenInstanceId,
    ): AutoLoginStore =
        AutoLoginStore(dispatcher, screenInstanceId)
}

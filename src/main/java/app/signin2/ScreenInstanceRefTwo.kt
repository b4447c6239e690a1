/*
 * A factory function that builds a new LoginReducer for a dispatcher and screen instance id,
 * always passing SignInInputEmail as the input.
 */
package app.signin2

import app.signin.SignInInput
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId
import signin.flux.LoginReducer

object ScreenInstanceRefTwo : Function2<ScreenInstanceDispatcher, ScreenInstanceId, LoginReducer> {

    override fun invoke(
        dispatcher: ScreenInstanceDispatcher,
        screenInstanceId: ScreenInstanceId,
    ): LoginReducer =
        LoginReducer(dispatcher, screenInstanceId, SignInInput.SignInInputEmail)
}

/*
 * Action carrying the SignInInput that IntuneLoginActionCreator dispatches around the login.
 */
package signin.flux

import app.signin.SignInInput
import event.PayloadAction

data class IntuneLoginAction(
    override val payload: SignInInput
) : PayloadAction<SignInInput>

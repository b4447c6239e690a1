package signin.flux

import app.signin.SignInStatus
import event.PayloadAction

/**
 * Dispatched by OneTimePasswordLoginActionCreator at each step of a two-factor sign-in.
 */
data class OneTimePasswordLoginAction(
    override val payload: SignInStatus
) : PayloadAction<SignInStatus>

package signin.flux

import autologin.AutoLoginState
import event.PayloadAction

/**
 * Dispatched by AutoLoginActionCreator at each step of an auto login.
 */
data class AutoLoginAction(
    override val payload: AutoLoginState
) : PayloadAction<AutoLoginState>

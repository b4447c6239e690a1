/*
 * Wraps one LoginStep as a payload action for dispatch.
 */
package signin.flux

import event.PayloadAction

class LoginStepAction(
    override val payload: LoginStep
) : PayloadAction<LoginStep>

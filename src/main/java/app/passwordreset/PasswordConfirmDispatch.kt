/*
 * Wraps confirm-password text in an EditConfirmPasswordAction and passes it to the injected
 * dispatcher.
 */
package app.passwordreset

import app.flux.ActionDispatcher

class PasswordConfirmDispatch(
    val dispatcher: ActionDispatcher
) {
    fun dispatchPasswordConfirm(password: String) {
        dispatcher.dispatch(EditConfirmPasswordAction(password))
    }
}

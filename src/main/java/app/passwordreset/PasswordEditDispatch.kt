/*
 * Wraps password text in an EditPasswordAction and passes it to the injected dispatcher.
 */
package app.passwordreset

import app.flux.ActionDispatcher

class PasswordEditDispatch(
    val dispatcher: ActionDispatcher
) {
    fun dispatchPasswordEdit(password: String) {
        dispatcher.dispatch(EditPasswordAction(password))
    }
}

/*
 * Action holding the confirm-password field's text, which the store writes into confirmPassword.
 */
package app.passwordreset

import app.flux.Action

data class EditConfirmPasswordAction(
    val password: String
): Action

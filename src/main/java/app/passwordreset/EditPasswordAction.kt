/*
 * Action holding the password field's text, which the store writes into password.
 */
package app.passwordreset

import app.flux.Action

data class EditPasswordAction(
    val password: String
) : Action

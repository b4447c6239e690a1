package app.passwordreset

import app.flux.ActionDispatcher

/**
 * Only holds the dispatcher and declares no behaviour of its own.
 */
class PasswordConfirmDispatch(
    val dispatcher: ActionDispatcher
)

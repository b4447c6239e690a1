/*
 * Action carrying a reset-link URL from which the store extracts the token.
 */
package app.passwordreset

import app.flux.Action

data class SendUrlAction(
    val url: String
): Action

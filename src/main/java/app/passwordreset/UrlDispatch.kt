/*
 * Wraps a reset-link URL in SendUrlAction and passes it to the injected dispatcher.
 */
package app.passwordreset

import app.flux.ActionDispatcher

class UrlDispatch(
    val dispatcher: ActionDispatcher
) {
    fun dispatchSendUrl(url: String) {
        dispatcher.dispatch(SendUrlAction(url))
    }
}

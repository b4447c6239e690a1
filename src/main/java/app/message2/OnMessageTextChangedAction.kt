/*
 * Action sent when the message text changes.
 */
package app.message2

import event.Action

/**
 * Holds the full current text.
 */
internal data class OnMessageTextChangedAction(
    val message: String
) : Action

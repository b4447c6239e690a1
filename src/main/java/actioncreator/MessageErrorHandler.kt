/*
 * Dispatches a MessageAction wrapping a MessageEffect built from the scope and the given text.
 */
package actioncreator

import action.MessageAction
import action.MessageEffect

class MessageErrorHandler(private val value: String, private val owner: ApiActionScope) {
    fun handle() {
        owner.dispatcher.dispatch(
            MessageAction(MessageEffect(owner, value))
        )
    }
}

/*
 * Action naming a message by its id, either as Reply or Origin.
 */
package messagethread

import app.store.Action

sealed class MessageReferenceAction: Action {

    data class Reply(val messageId: String): MessageReferenceAction()

    data class Origin(val messageId: String): MessageReferenceAction()
}

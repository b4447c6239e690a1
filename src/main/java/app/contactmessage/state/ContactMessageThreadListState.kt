/*
 * Combines the thread list's load state, message input action, action menu and dialog state into
 * one immutable value.
 */
package app.contactmessage.state

import contactmessage.MessageThreadAction

data class ContactMessageThreadListState(
    val apiState: ThreadListApiState,
    val messageInputState: MessageThreadAction,
    val actionMenuState: MessageMenuState,
    val dialogState: DialogState,
)

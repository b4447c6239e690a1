package threadflux

import event.Action

/** Asks the thread screen's store to load the thread again. */
data class ReloadThreadAction(val threadId: String) : Action

/** Asks the thread screen's store for the messages before those it shows. */
data class LoadOlderMessagesAction(val threadId: String) : Action

/** Marks the shown thread as read. */
data class MarkThreadReadAction(val threadId: String) : Action

/** Sent when the thread screen closes after the thread was changed elsewhere. */
object MessageThreadClosedAction : Action

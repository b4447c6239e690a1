package thread

import com.welrerio.domain.entity.ThreadId
import event.Action
import screeninstance.Dispatcher

// The contact detail screen's message menu: what its items report to the thread-list store.

/** The thread-list store of the contact detail screen, under the name the screen injects. */
typealias MessageThreadStateStore = contactdetail.message.flux.ContactMessageThreadListStore

/** The message menu sheet was closed without a choice. */
object CancelMessageMenuAction : Action

/** "Copy" was chosen: the text to copy and its author. */
data class CopyMessageAction(val data: String, val authorId: String) : Action

/** "Edit" was chosen on the menu's message. */
object TapEditAction : Action

/** "Delete" was chosen: a thread's first message deletes the thread, a reply only itself. */
sealed class DeleteMessageAction : Action {
    data class RepresentativeMessage(val threadId: ThreadId, val messageId: String) : DeleteMessageAction()
    data class ReplyMessage(val threadId: ThreadId, val messageId: String) : DeleteMessageAction()
}

/** The menu's "Copy" item reads the thread list and the shown menu from the store. */
class TapCopyActionCreator(val dispatcher: Dispatcher, val messageThreadStateStore: MessageThreadStateStore)

/** The menu's "Delete" item reads the thread list and the shown menu from the store. */
class TapDeleteActionCreator(val dispatcher: Dispatcher, val messageThreadStateStore: MessageThreadStateStore)

/** A long tap on a message opens its menu; the creator ignores taps the list can't take now. */
typealias ShowMessageMenuActionCreator = contactdetail.message.flux.LongTapContactMessageActionCreator

/** One page of a thread's replies (contact, thread, page), as the screen requests more of them. */
typealias ReplyMessageListFetchActionCreator = contactdetail.message.flux.FetchContactMessageActionCreator

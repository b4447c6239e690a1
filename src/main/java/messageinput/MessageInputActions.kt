package messageinput

import com.welrerio.domain.entity.ContactMessageUser
import com.welrerio.domain.entity.ThreadId
import contactmessage.MessageThreadAction
import event.Action
import telvavia.SelectedTelvaVia

// What the contact message form reports to the thread-list store (ContactMessageThreadListStore).

/** A colleague was picked to be mentioned in the message being written. */
data class AddMentionAction(val user: ContactMessageUser) : Action

/** The mentioned colleagues as the form now holds them. */
data class UpdateMentionsAction(val users: List<ContactMessageUser>) : Action

/** A card was picked to be attached to the message being written. */
data class AddAttachmentAction(val attachment: SelectedTelvaVia) : Action

/** The attached cards as the form now holds them. */
data class UpdateAttachmentsAction(val attachments: List<SelectedTelvaVia>) : Action

/** The form was cleared: an empty new message closes. */
data object ClearInputAction : Action

/** The text of the message being written changed. */
data class InputTextAction(val text: String) : Action

/** The form's content as it was saved (e.g. before the screen was recreated) is put back. */
data class RestoreInputAction(val input: MessageThreadAction.Active) : Action

/** "Reply" was tapped on a message: the form opens as a reply to its thread. */
data class ReplyToMessageAction(val threadId: ThreadId, val messageId: String) : Action

/** "Reply" was tapped on a thread: the form opens as a reply to it. */
data class ReplyToThreadAction(val threadId: ThreadId) : Action

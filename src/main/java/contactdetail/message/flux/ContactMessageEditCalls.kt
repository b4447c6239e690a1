package contactdetail.message.flux

import app.chat.action.MessageThreadRepository
import app.result.MentionApiResult

// The message API's edit call, as the contact message edit's save reads it from the screen's MessageThreadRepository.

/** The message calls of the contact message edit. */
val MessageThreadRepository.contactMessageRepository: MessageThreadRepository get() = this

/**
 * Saves an edited contact message with the cards it mentions ([removeContactMention] drops its contact's
 * mention); the message API takes no mentioned users on an edit.
 */
suspend fun MessageThreadRepository.saveEditedContactMessage(
    threadId: String,
    messageId: String,
    message: String,
    mentionUserIds: List<String>,
    mentionTelvaViaIds: List<String>,
    removeContactMention: Boolean,
): MentionApiResult = first.editMessage(threadId, messageId, message, null, mentionTelvaViaIds, removeContactMention)

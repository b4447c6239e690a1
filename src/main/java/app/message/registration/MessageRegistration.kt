package app.message.registration

import app.contact.MessageDraft
import app.message.request.ContactAndBizCards

/** A message to register as a new thread, with what it is attached to. */
data class MessageRegistration(
    val messageDraft: MessageDraft,
    val attaching: ContactAndBizCards,
)

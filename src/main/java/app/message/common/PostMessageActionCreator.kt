/*
 * Posts a message as a new thread and reports progress through message state actions, first
 * Loading and then Success with the new thread's id. After a success, if a contact id is attached,
 * it is announced to every screen as a contact selected action. sendContactShareMessage builds the
 * posting message for a shared contact and starts this flow through execute.
 */
package app.message.common

import actioncreator.ScreenInstanceApiActionCreator1
import app.data.repository.MessageRepository
import app.error.ApiErrorHandler
import app.message.model.MessageAttachingInformation
import app.message.model.MessageBody
import app.message.model.MessageSendAction.CreateThreadThenPost
import app.registry.PostingMessage
import com.welrerio.domain.entity.Contact
import com.welrerio.domain.entity.ContactId
import com.welrerio.domain.entity.MessageUser
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher

class PostMessageActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    private val messageRepository: MessageRepository,
    override val apiErrorHandler: ApiErrorHandler
) : ScreenInstanceApiActionCreator1<CreateThreadThenPost>() {

    override suspend fun createActions(action: CreateThreadThenPost) {
        // Loading goes out before the request, so the screen can show progress while createThread
        // suspends.
        dispatcher.dispatch(MessageStateAction(MessageState.Loading))

        val messageThreadDetail = messageRepository.createThread(action)
        // If the returned thread has no id, Success carries an empty string.
        dispatcher.dispatch(MessageStateAction(MessageState.Success(messageThreadDetail.originMessage.threadId.orEmpty())))
        // The cast throws if the attaching information is of another type, and a null contact id
        // skips the global action.
        val contactId = (action.postingMessage.attachingInformation as MessageAttachingInformation).contactId
        contactId?.let { dispatcher.dispatchGlobal(ContactSelectedAction(it)) }
    }

    /**
     * The contact share screen's send: posts [messageText] as a new thread to [users], with
     * [contact] attached.
     */
    fun sendContactShareMessage(contact: Contact, users: List<MessageUser>, messageText: String) {
        val postingMessage = PostingMessage(
            MessageBody(messageText),
            MessageAttachingInformation(contactId = ContactId(contact.id)),
        )
        // Recipients are passed as their user ids, in the order given.
        execute(CreateThreadThenPost(postingMessage, ArrayList(users.map { it.userId })))
    }
}

/*
 * Loads one page of messages for a contact's thread and reports progress through the dispatcher.
 * The base class's createActions entry point forwards to the fetch. The fetch dispatches Start,
 * then Success with the fetched messages and page number, or Failure if the fetch throws.
 */
package contactdetail.message.flux

import actioncreator.ScreenInstanceApiActionCreator3
import com.welrerio.domain.entity.ContactId
import com.welrerio.domain.entity.ThreadId
import feature.contact.dependencies.ContactDependencies
import dispatch.Dispatcher
import app.error.ApiErrorHandler
import kotlinx.coroutines.CoroutineScope
import app.navigation2.PageNumber

class FetchContactMessageActionCreator internal constructor(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    private val messageRepository: ContactDependencies,
    override val apiErrorHandler: ApiErrorHandler,
) : ScreenInstanceApiActionCreator3<ContactId, ThreadId, PageNumber>() {
    override suspend fun createActions(
        contactId: ContactId,
        threadId: ThreadId,
        pageNumber: PageNumber,
    ) {
        fetchContactMessages(contactId, threadId, pageNumber)
    }

    private suspend fun fetchContactMessages(
        contactId: ContactId,
        threadId: ThreadId,
        pageNumber: PageNumber,
    ) {
        dispatcher.dispatch(FetchContactMessageAction.Start(threadId))
        try {
            val messages = messageRepository.contactRepository.fetchContactThread(contactId, threadId, pageNumber)
            dispatcher.dispatch(FetchContactMessageAction.Success(threadId, messages, pageNumber))
        } catch (e: Throwable) {
            dispatcher.dispatch(FetchContactMessageAction.Failure(threadId))
            throw e
        }
    }
}

package app.message.common

import actioncreator.ScreenInstanceApiActionCreator1
import app.data.repository.ContactRepository
import app.error.ApiErrorHandler
import app.message.model.MessageAttachingInformation
import app.message.model.MessageSendAction.CreateThreadThenPost
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher

class PostMessageActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    private val messageApi: ContactRepository,
    override val apiErrorHandler: ApiErrorHandler
) : ScreenInstanceApiActionCreator1<CreateThreadThenPost>() {

    override suspend fun perform(action: CreateThreadThenPost) {
        dispatcher.dispatch(MessageStateAction(MessageState.Loading))

        val messageThreadDetail = messageApi.createThread(action)
        dispatcher.dispatch(MessageStateAction(MessageState.Success(messageThreadDetail.originMessage.threadId)))
        val contactId = (action.postingMessage.attachingInformation as MessageAttachingInformation).contactId
        contactId?.let { dispatcher.dispatchGlobal(ContactSelectedAction(it)) }
    }
}

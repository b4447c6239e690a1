package app.data.repository

import api.MessageApi
import app.message.model.MessageSendAction.CreateThreadThenPost
import app.message.request.ThreadRequest
import com.welrerio.domain.entity.MessageBody
import com.welrerio.domain.entity.MessageThreadDetail
import com.welrerio.domain.entity.MessageUser
import io.reactivex.Observable

/**
 * The message API as the message and colleague screens use it: posting a new thread or a reply and
 * searching the users a message can go to.
 */
class MessageRepository(private val messageApi: MessageApi) {

    /** Searches the users that can be mentioned, a page at a time. */
    class UserSearch(private val messageApi: MessageApi) {
        fun search(query: String, page: Int, pageSize: Int): Observable<List<MessageUser>> =
            messageApi.getMentionableUsers(query, page, pageSize)

        fun getContacts(query: String, page: Int, pageSize: Int): Observable<List<MessageUser>> =
            search(query, page, pageSize)

        /**
         * Posts [message] into the thread [threadId] (the API's messages/{id}), mentioning the users
         * and cards and naming the contact; answers the posted message.
         */
        suspend fun postReply(
            threadId: String,
            message: String,
            userIds: Array<String>,
            telvaViaIds: Array<String>,
            contactId: String?,
        ): MessageBody = messageApi.updateMessage(threadId, message, userIds, telvaViaIds, contactId)
    }

    val remote = UserSearch(messageApi)
    val api: UserSearch get() = remote

    /** Posts the registered message as a new thread to [request]'s users, about its contact and cards. */
    suspend fun createThread(request: ThreadRequest): MessageThreadDetail = when (request) {
        is ThreadRequest.CreateThreadRequest -> messageApi.sendMessage(
            request.registration.messageDraft.message,
            request.sendingTargetIds.map { it.toString() }.toTypedArray(),
            request.registration.attaching.telvaViaIds.map { it.toString() }.toTypedArray(),
            request.registration.attaching.contactId.value,
        )
    }

    /** Posts the message as a new thread to the chosen users, with what it is attached to. */
    suspend fun createThread(action: CreateThreadThenPost): MessageThreadDetail {
        val attaching = action.postingMessage.attachingInformation
        return messageApi.sendMessage(
            action.postingMessage.body.value,
            action.sendingTargetIds.map { it.toString() }.toTypedArray(),
            attaching.telvaViaIds?.map { it.toString() }?.toTypedArray(),
            attaching.contactId?.value,
        )
    }
}

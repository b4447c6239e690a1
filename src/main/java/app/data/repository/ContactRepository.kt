package app.data.repository

import api.MessageApi
import app.message.model.MessageSendAction.CreateThreadThenPost
import com.welrerio.domain.entity.MessageThreadDetail
import com.welrerio.domain.entity.MessageUser
import io.reactivex.Observable

/**
 * The message API as the message and colleague screens use it: posting a new thread and searching
 * the users a message can go to.
 */
class ContactRepository(private val messageApi: MessageApi) {

    /** Searches the users that can be mentioned, a page at a time. */
    class UserSearch(private val messageApi: MessageApi) {
        fun search(query: String, page: Int, pageSize: Int): Observable<List<MessageUser>> =
            messageApi.getMentionableUsers(query, page, pageSize)

        fun getContacts(query: String, page: Int, pageSize: Int): Observable<List<MessageUser>> =
            search(query, page, pageSize)
    }

    val remote = UserSearch(messageApi)
    val api: UserSearch get() = remote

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

package app.message.common

import api.MessageApi

/**
 * The message API as the thread list and reaction screens page through it ([api] pages are one-based).
 */
class GroupRepository(messageApi: MessageApi) {

    class Remote(private val messageApi: MessageApi) {
        fun fetchThreads(page: Int, pageSize: Int) = messageApi.getMessageThreads(page, pageSize)

        fun fetchReactionUsers(threadId: String, messageId: String, page: Int, pageSize: Int) =
            messageApi.getMessageReactionUsers(threadId, messageId, page, pageSize)

        /** Adds the users to the thread's members. */
        fun addUsers(threadId: String, userIds: List<String>) = messageApi.addUsersToMessageThread(threadId, userIds)
    }

    val api = Remote(messageApi)
}

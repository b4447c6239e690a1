/*
 * Reports whether unread messages exist, which is true only when the API's unread count is above
 * zero.
 */
package app.message.common

import api.MessageApi

internal class MessageUseCase(
    private val api: MessageApi
) {
    suspend fun existsUnreadMessages(): Boolean {
        val count = api.getUnreadMessageCount()
        return count.count > 0
    }
}

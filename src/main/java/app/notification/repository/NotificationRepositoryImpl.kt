/*
 * Repository over NotificationApi: it fetches notification pages and the unread count, and sends
 * read and update requests whose responses go through ApiResponseHandler.handle.
 */
package app.notification.repository

import api.ApiResponseHandler
import api.NotificationApi

class NotificationRepositoryImpl(
    private val notificationsApi: NotificationApi
) {
    /** The page of notifications after [cursor]; a null cursor asks for the first page. */
    suspend fun fetchNotifications(cursor: String?) = notificationsApi.getNotifications(cursor)

    suspend fun getUnreadCount(): Int {
        return notificationsApi.getNewArrivalCount().count
    }

    suspend fun markNotificationAsRead(id: String, isDemo: Boolean) {
        // Demo notifications return at once, and no read request is sent for them.
        if (isDemo) return
        ApiResponseHandler.handle(notificationsApi.markNotificationAsRead(id))
    }

    suspend fun patchAllNotification() {
        ApiResponseHandler.handle(notificationsApi.updateAllNotifications())
    }

    suspend fun patchNotification(id: String) {
        ApiResponseHandler.handle(notificationsApi.updateNotification(id))
    }
}

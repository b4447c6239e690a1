package app.notification2

import app.notification.repository.NotificationRepositoryImpl

internal class TokenRegistrationGateway(
    val tokenRepository: NotificationRepositoryImpl,
) {

    /**
     * Sends the token through the repository's patchNotification.
     */
    suspend fun sendPushToken(token: String) {
        tokenRepository.patchNotification(token)
    }

    /**
     * Marks the notification read on the server; one already read is left as it is.
     */
    suspend fun markAsRead(id: String, isRead: Boolean) {
        tokenRepository.markNotificationAsRead(id, isRead)
    }
}

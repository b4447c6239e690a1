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
     * Passes the token and the jwtForPatch flag to markNotificationAsRead.
     */
    suspend fun registerToken(token: String, jwtForPatch: Boolean) {
        tokenRepository.markNotificationAsRead(token, jwtForPatch)
    }

    /**
     * Marks the notification read on the server; one already read is left as it is.
     */
    suspend fun markAsRead(id: String, isRead: Boolean) {
        tokenRepository.markNotificationAsRead(id, isRead)
    }
}

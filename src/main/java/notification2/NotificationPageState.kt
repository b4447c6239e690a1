/*
 * Notification page states; only NoItems, a stateless singleton, is declared.
 */
package notification2

sealed class NotificationPageState {
    object NoItems : NotificationPageState()
}

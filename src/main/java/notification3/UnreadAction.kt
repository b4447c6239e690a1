/*
 * Unread-state actions: set the notification or information counts, set the drawer badge flag,
 * reset, or refresh.
 */
package notification3

sealed class UnreadAction {
    data class SetNotificationUnreadCount(val count: Int) : UnreadAction()
    data class SetInformationUnreadCount(val count: Int) : UnreadAction()
    data class UpdateDrawerIcon(val hasBadge: Boolean) : UnreadAction()
    object Reset : UnreadAction()
    object Refresh : UnreadAction()
}

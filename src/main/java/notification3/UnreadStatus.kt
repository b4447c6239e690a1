/*
 * Unread status with a single case, Loaded, flagging whether unread messages exist.
 */
package notification3

sealed class UnreadStatus {
    data class Loaded(val isExistsUnreadMessage: Boolean) : UnreadStatus()
}

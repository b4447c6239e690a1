/*
 * Fixed set of display states for an item: loading, error, empty, retry or idle.
 */
package notificationsetting

sealed class ItemState {
    object Loading : ItemState()
    object ErrorState : ItemState()
    object EmptyState : ItemState()
    object RetryState : ItemState()
    object Idle : ItemState()
}

package app.following.action

/**
 * One-off effects of the following tab's store, emitted on its action channel for the screen to
 * act on. Each carries unchanged what the store received.
 */
sealed class InternalAction {
    /** The edited filter is being dropped: ask before discarding the changes. */
    data object ShowDiscardDialog : InternalAction()
    data class Fetch(val request: Any) : InternalAction()
    data object ResolveCardState : InternalAction()
    data object Reload : InternalAction()
    data class Select(val value: Any) : InternalAction()
    data class Remove(val id: Any) : InternalAction()
    data class Toggle(val companyItem: Any) : InternalAction()
    data class ItemClicked(val item: Any) : InternalAction()
}

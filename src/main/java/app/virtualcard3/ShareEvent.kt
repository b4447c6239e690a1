package app.virtualcard3

/**
 * Each event is a stateless singleton, so events compare by identity.
 */
internal sealed class ShareEvent {
    internal object Cancel : ShareEvent()
    internal object Confirm : ShareEvent()
    internal object Retry : ShareEvent()
    internal object Dismiss : ShareEvent()
    internal object Refresh : ShareEvent()
}

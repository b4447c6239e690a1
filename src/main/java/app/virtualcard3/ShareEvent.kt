package app.virtualcard3

/**
 * Each event is a stateless singleton, so events compare by identity.
 */
sealed class ShareEvent {
    internal object Cancel : ShareEvent()
    internal object Confirm : ShareEvent()
    internal object Retry : ShareEvent()
    internal object Dismiss : ShareEvent()
    internal object Refresh : ShareEvent()

    /**
     * The reply's results as the repository names them, each the event that the person detail's observer shows
     * for it: sent, or the invalid link, invalid reply token, forbidden and unknown errors.
     */
    companion object {
        val Success: ShareEvent get() = Dismiss
        val InvalidEcardToken: ShareEvent get() = Retry
        val InvalidReplyToken: ShareEvent get() = Confirm
        val Failed: ShareEvent get() = Cancel
        val BadRequest: ShareEvent get() = Refresh
    }
}

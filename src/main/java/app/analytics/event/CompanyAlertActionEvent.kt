/*
 * Chooses one of eight fixed event names from an integer variant when constructed and exposes it
 * as the key with an empty property map, and accepts returns true for any tracker.
 */
package app.analytics.event

class CompanyAlertActionEvent(val variant: Int) : TrackingEvent {

    /**
     * Variants 1 to 7 pick their own names, and every other value, such as 8 or -1, gives the else
     * name.
     */
    val event: KeyedEvent = when (variant) {
        1 -> KeyedEvent("[app] Tap Cancel Button on Company Detail Unfollow Alert")
        2 -> KeyedEvent("[app] Click xenodata-lab on Finance-Performance")
        3 -> KeyedEvent("[app] Tap Link Share on Contact Share Menu")
        4 -> KeyedEvent("[app] Tap Help")
        5 -> KeyedEvent("[app] Activate from Contact Detail Permalink")
        // Only this name uses the prelogin prefix instead of app.
        6 -> KeyedEvent("[prelogin] Device is secure at sign-in")
        7 -> KeyedEvent("[app] Tap Help on Ecard URL Creation")
        else -> /* 0 */
            KeyedEvent("[app] Tap add shortcut button of shortcut promotion on call history")
    }

    override val key: String
        get() = event.key

    override fun accepts(tracker: Tracker): Boolean = true

    override val properties: Map<String, String>
        get() = emptyMap()
}

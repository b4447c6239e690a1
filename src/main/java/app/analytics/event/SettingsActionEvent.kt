/*
 * Selects one of nine fixed event names from an integer variant when constructed. The chosen name
 * is then exposed as the key with no properties, and accepts returns true for every tracker.
 */
package app.analytics.event

class SettingsActionEvent(val variant: Int) : TrackingEvent {

    /**
     * Variants 1 to 8 map one to one; 0 and every other value, say 12 or -2, fall to the else
     * name.
     */
    val event: KeyedEvent = when (variant) {
        1 -> KeyedEvent("[app] Tap Owner Name on Contact Detail")
        2 -> KeyedEvent("[app] Clicked logout button on force passcode lock setting")
        3 -> KeyedEvent("[app] Tap Open Source License")
        4 -> KeyedEvent("[app] Activate from Smart Entry Virtual Card Registration")
        5 -> KeyedEvent("[app] Tap Save SNS URL on Chatwork Edit")
        // This is the only name in the set with the prelogin prefix.
        6 -> KeyedEvent("[prelogin] Tap SSO Continue")
        7 -> KeyedEvent("[app] Tap Share Ecard URL Button on UserDetail")
        8 -> KeyedEvent("[app] Tap Replied Ecard Notification")
        else -> /* 0 */
            KeyedEvent("[app] Tap Contact on Company Detail Latest Company Contact Section of Company DB")
    }

    override val key: String
        get() = event.key

    override fun accepts(tracker: Tracker): Boolean = true

    override val properties: Map<String, String>
        get() = emptyMap()
}

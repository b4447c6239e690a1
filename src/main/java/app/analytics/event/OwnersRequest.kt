/*
 * Turns a variant number into one of nine fixed event keys with empty properties. The mapping runs
 * once in the event initializer, so a given instance always reports the same key, and every
 * tracker accepts it.
 */
package app.analytics.event

class OwnersRequest(private val variant: Int) : TrackingEvent {
    internal val event: KeyedEvent = when (variant) {
        1 -> KeyedEvent(
            key = "[app] Open Salesforce app on Company Detail of Company DB"
        )
        2 -> KeyedEvent(
            key = "[app] Tap Unfollow Button on Company Detail Header of Company DB"
        )
        3 -> KeyedEvent(
            key = "[app] Tap Comment Author Button on Contact Comment"
        )
        4 -> KeyedEvent(
            key = "[app] Tap Company Detail BizCards on HR News Detail"
        )
        5 -> KeyedEvent(
            key = "[app] Did not tap Allow on Notification Authorization Request"
        )
        6 -> KeyedEvent(
            key = "[app] Tap Mfa Setting Required Notification on Notification List View"
        )
        7 -> KeyedEvent(
            key = "[app] Tap Exchange Source on Person Detail"
        )
        8 -> KeyedEvent(
            key = "[app] Disabled Passcode lock"
        )

        // Variant 0 and any unlisted number, for example 9, resolve to this key, so out-of-range
        // input gets the default event without any error.
        0 -> KeyedEvent(
            key = "[app] Tap AllTab on TelvaViaSimpleSearch of Company DB"
        )
        else -> KeyedEvent(
            key = "[app] Tap AllTab on TelvaViaSimpleSearch of Company DB"
        )
    }
    override fun accepts(tracker: Tracker): Boolean = true
    override val properties: Map<String, String> get() = emptyMap()
    override val key: String get() = this.event.key
}

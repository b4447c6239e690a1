/*
 * Converts an integer variant into one of ten fixed event names once at construction. The name is
 * exposed as the key, the property map is always empty, and accepts returns true for every
 * tracker.
 */
package app.analytics.event

class TelvaViaActionEvent(val variant: Int) : TrackingEvent {

    /**
     * Nine explicit branches cover 1 to 9, so 0, 10 or any negative value yields the else name.
     */
    val event: KeyedEvent = when (variant) {
        1 -> KeyedEvent("[app] Tap MyDataTab on Result of TelvaViaSimpleSearch")
        2 -> KeyedEvent("[app] Tap URL on Company Info Section")
        3 -> KeyedEvent("[app] Tap Continue Button on Overwrite Alert on ContactEdit")
        4 -> KeyedEvent("[app] Tap Message Share on HR News Detail")
        5 -> KeyedEvent("[app] Done Phone Call Setting Menu Tutorial")
        6 -> KeyedEvent("[app] Tap Reaction Notification on Notification List View")
        7 -> KeyedEvent("[app] Tap LinkedIn icon on Person Detail")
        8 -> KeyedEvent("[app] Enabled Passcode lock in privacy setting")
        9 -> KeyedEvent("[app] Take Face Photo on Ecard URL Creation")
        else -> /* 0 */
            KeyedEvent("[app] Tap SMS Icon on TelvaVia Detail")
    }

    override val key: String
        get() = event.key

    override fun accepts(tracker: Tracker): Boolean = true

    /**
     * A new empty map is not built per call; emptyMap returns a shared read-only instance.
     */
    override val properties: Map<String, String>
        get() = emptyMap()
}

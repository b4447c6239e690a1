/*
 * Maps a variant number to one of six fixed event keys, passed positionally to KeyedEvent, and
 * reports no properties.
 */
package app.analytics.event

class TabSwitchEvent(private val variant: Int) : TrackingEvent {
    /**
     * Evaluated once during construction; key later just reads the stored result.
     */
    internal val event: KeyedEvent = when (variant) {
        1 -> KeyedEvent(
            "[app] Tap External Attendee Name on Contact Detail")
        2 -> KeyedEvent(
            "[app] Tap Galdaria on Tabbar")
        3 -> KeyedEvent(
            "[app] Tap TelvaVia on Resignee Update List")
        4 -> KeyedEvent(
            "[app] Switch Tab to GaldaRia on Mycontact")
        5 -> KeyedEvent(
            "[app] Tap Confirm TelvaVia Detail on Ecard Registration By Suggestion")
        // Variant 0 and every other unlisted value share this default key.
        0 -> KeyedEvent(
            "[app] Switch Tab to Company Info on Company Detail")
        else -> KeyedEvent(
            "[app] Switch Tab to Company Info on Company Detail")
    }
    override fun accepts(tracker: Tracker): Boolean = true
    override val properties: Map<String, String> get() = emptyMap()
    override val key: String get() = this.event.key
    }

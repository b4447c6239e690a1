/*
 * Maps an integer variant to one fixed event key with no properties, resolving the key once when
 * the object is built.
 */
package app.analytics.event

class ContactTapEvent4(private val variant: Int) : TrackingEvent {
    internal val event: KeyedEvent = when (variant) {
        1 -> KeyedEvent(
            key = "[app] Tap Reaction User Name on Company Contact List View"
        )
        2 -> KeyedEvent(
            key = "[app] Tap User Detail on Internal News Detail"
        )
        3 -> KeyedEvent(
            key = "[app] Tap Contact on Person Detail"
        )
        4 -> KeyedEvent(
            key = "[app] Activate from Telvavia Detail on PHONE APPLI PEOPLE"
        )
        5 -> KeyedEvent(
            key = "[app] Done Set Face Photo on Ecard Face Photo Setting"
        )
        6 -> KeyedEvent(
            key = "[app] View Preview of Taken TelvaVia"
        )

        // Variant 0 and every number not listed above, such as 7 or -1, fall back to the same key,
        // so an out-of-range variant is never rejected.
        0 -> KeyedEvent(
            key = "[app] Opened TelvaVia Detail"
        )
        else -> KeyedEvent(
            key = "[app] Opened TelvaVia Detail"
        )
    }

    override fun accepts(tracker: Tracker): Boolean = true
    override val properties: Map<String, String> get() = emptyMap()
    override val key: String get() = this.event.key
}

package app.analytics.event

/**
 * Events of the captured card settings screen. Variant 0, and any other value, is the deletion of
 * all captured cards.
 */
class CyleTixEvent(private val variant: Int) : TrackingEvent {
    internal val event: KeyedEvent = when (variant) {
        0 -> KeyedEvent(
            key = "[app] Delete All Captured Cards on CapturedTelvaViaSetting"
        )
        else -> KeyedEvent(
            key = "[app] Delete All Captured Cards on CapturedTelvaViaSetting"
        )
    }

    override fun accepts(tracker: Tracker): Boolean = true
    override val properties: Map<String, String> get() = emptyMap()
    override val key: String get() = this.event.key
}

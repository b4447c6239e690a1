package app.analytics.event

/**
 * A cancel tap, keyed by the screen [kind] it happened on; 3 is declining the privacy policy of
 * the user invitation. It sends only its key.
 */
class CancelEvent(kind: Int) : TrackingEvent {
    private val event = KeyedEvent(
        when (kind) {
            3 -> "[app] Disagree privacy policy in user invitation"
            else -> "[app] Cancel on screen $kind"
        }
    )

    override val key: String get() = event.key
    override val properties: Map<String, String> get() = event.properties
}

package app.analytics.event

/**
 * Sent when the own card's tab (its front or back) is changed.
 */
class TabChangeEvent : TrackingEvent {
    override val key: String = "[app] Change Tab on Own Card"
    override val properties: Map<String, String>
        get() = emptyMap()
}

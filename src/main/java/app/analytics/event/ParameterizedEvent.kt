package app.analytics.event

/**
 * An event sent under [key] with the given properties; every tracker accepts it.
 */
class ParameterizedEvent(
    override val key: String,
    val map: Map<String, String> = emptyMap(),
) : TrackingEvent {
    override val properties: Map<String, String>
        get() = map
}

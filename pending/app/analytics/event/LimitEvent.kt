package app.analytics.event

/**
 * Sending a captured card stopped at a registration limit; [limit] names which one
 * (for example "DATALIZE_LIMIT_REACHED" or "STORAGE_LIMIT_REACHED").
 */
class LimitEvent(private val limit: String) : TrackingEvent {
    override fun accepts(tracker: Tracker): Boolean = true
    override val properties: Map<String, String> get() = mapOf("limit" to limit)
    override val key: String get() = "[app] Reach Registration Limit on CapturedTelvaViaSetting"
}

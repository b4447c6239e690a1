package app.analytics.event

/**
 * A contact's reaction users opened from a contact list; [variant] 1 is the daily following contact list.
 */
class OpenContactDetailEvent(private val variant: Int) : TrackingEvent {
    override val key: String = when (variant) {
        1 -> "[app] Open Reaction Users on Daily Following Contact List"
        else -> "[app] Open Reaction Users"
    }

    override val properties: Map<String, String> get() = emptyMap()
}

package tracking

import app.analytics.event.TrackingEvent

/** The inbox's sharing prompt was tapped; the property is how many cards it offered. */
class InboxSharingEvent(count: Int) : TrackingEvent {
    override val key: String = "[app] Tap Inbox Sharing"
    override val properties: Map<String, String> = mapOf("count" to count.toString())
}

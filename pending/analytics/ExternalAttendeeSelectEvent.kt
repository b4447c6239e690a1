package analytics

import app.analytics.event.TrackingEvent

/** External attendees were chosen on [screenName]; [count] is how many. */
class ExternalAttendeeSelectEvent(screenName: String, count: Int) : TrackingEvent {
    override val key: String = "[app] Select External Attendees on $screenName"
    override val properties: Map<String, String> = mapOf("count" to count.toString())
}

package analytics

import app.analytics.event.TrackingEvent

/** The meeting kind that the attendee picker's events report as visitContactType. */
enum class AttendanceTrackingType(val value: String) {
    Going("going"),
    Coming("coming"),
    Online("online"),
}

/** A recently viewed company was tapped on the attendee picker. */
class CompanySelectedEvent(trackingType: AttendanceTrackingType) : TrackingEvent {
    override val key: String = "[app] Tap Recent Viewed Company on External Attendee Select View"
    override val properties: Map<String, String> = mapOf("visitContactType" to trackingType.value)
}

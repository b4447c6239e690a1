package app.analytics

/**
 * The kind of user interaction an [AnalyticsEvent] reports.
 */
enum class EventType {
    VIEW,
}

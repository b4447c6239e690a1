package app.analytics.event

import tracking.AnalyticsEvent

/**
 * Passes name and ordinal straight to AnalyticsEvent and adds no fields or behaviour.
 */
class EventKind(name: String, ordinal: Int) : AnalyticsEvent(name, ordinal)

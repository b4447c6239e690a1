/*
 * Defines an AnalyticsEvent subclass that passes its name and ordinal straight through.
 */
package app.analytics.event

import app.analytics.event.AnalyticsEvent

class EventKind(name: String, ordinal: Int) : AnalyticsEvent(name, ordinal)

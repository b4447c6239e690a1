/*
 * Passes a name and integer value straight through to AnalyticsEvent, adding nothing.
 */
package app.analytics.event

import app.analytics.event.AnalyticsEvent

class EventCategory (
    name: String,
    value: Int
) : AnalyticsEvent(name, value)

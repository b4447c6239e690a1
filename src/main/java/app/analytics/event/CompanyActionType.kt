/*
 * Passes a name and an integer value unchanged to the AnalyticsEvent constructor.
 */
package app.analytics.event

import app.analytics.event.AnalyticsEvent

class CompanyActionType(
    name: String,
    value: Int
) : AnalyticsEvent(name, value)

/*
 * Declares an AnalyticsEvent subtype that passes its name and index unchanged to the
 * AnalyticsEvent constructor.
 */
package app.analytics.event

import app.analytics.event.AnalyticsEvent

class FeedItemKind(name: String, index: Int) : AnalyticsEvent(name, index)

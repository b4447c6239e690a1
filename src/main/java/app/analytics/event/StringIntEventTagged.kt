/*
 * Hands its name and integer straight to AnalyticsEvent, adding nothing.
 */
package app.analytics.event

import app.analytics.event.AnalyticsEvent

class StringIntEventTagged: AnalyticsEvent {
    constructor(name: String, value: Int) : super(name, value) {
    }
}

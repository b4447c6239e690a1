/*
 * A Mixpanel-only event carrying a company id and a user id. Reading its key or properties throws
 * UnsupportedOperationException, so consumers must use the two ids.
 */
package app.analytics.event

class CompanyUserEvent(val companyId: String, val userId: String) : TrackingEvent {
    override val key: String
        get() = throw UnsupportedOperationException("Don't call `key`")
    override val properties: Map<String, String> get() = throw UnsupportedOperationException("Don't call `property`")
    override fun accepts(tracker: Tracker) = tracker is MixpanelTracker
}

/*
 * Event that only Mixpanel trackers accept, carrying just the people value; reading its key or
 * properties throws UnsupportedOperationException.
 */
package app.analytics.event

class PeopleTrackerFilterEvent(val people: PeopleInfo) : TrackingEvent {
    override fun accepts(tracker: Tracker) = tracker is MixpanelTracker

    override val properties: Map<String, String> get() = throw UnsupportedOperationException("Don't call `property`")

    override val key: String get() = throw UnsupportedOperationException("Don't call `key`")
}

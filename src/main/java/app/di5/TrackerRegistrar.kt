/*
 * Bridges AnalyticsEvents to the tracking registry by wrapping each one in TrackerAdapter. The
 * adapter accepts every tracker and reads key and properties from the wrapped event on each
 * access.
 */
package app.di5

import app.analytics.AnalyticsEvent
import app.analytics.event.ActionDispatcher as TrackerRegistry
import app.analytics.event.TrackingEvent
import app.analytics.event.Tracker
import app.data.source.AnalyticsEventHandler

class TrackerRegistrar(private val trackerRegistry: TrackerRegistry) : AnalyticsEventHandler {
    class TrackerAdapter(private val event: AnalyticsEvent) : TrackingEvent {
        override fun accepts(tracker: Tracker): Boolean {
            return true
        }

        override val key: String
            get() = event.key

        override val properties: Map<String, String>
            get() = event.properties
    }

    override fun handle(event: AnalyticsEvent) {
        trackerRegistry.track(TrackerAdapter(event))
    }
}

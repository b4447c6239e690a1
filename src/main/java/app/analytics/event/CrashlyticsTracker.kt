/*
 * Writes each tracked event to the Crashlytics log as a single line holding its key and
 * properties. start, stop and flush do nothing.
 */
package app.analytics.event

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

class CrashlyticsTracker : Tracker {
    override fun start() {}
    override fun stop() {}
    override fun track(event: TrackingEvent) {
        // An empty property map is logged as null.
        Firebase.crashlytics.log("eventName: ${event.key}, properties: ${event.properties.takeIf { it.isNotEmpty() }}")
    }
    override fun flush() {}
}

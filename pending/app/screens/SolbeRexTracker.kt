package app.screens

import app.analytics.event.KeyedEvent
import app.analytics.event.Tracker

/** Sends the card search screen's own taps to the tracker. */
class SolbeRexTracker(private val tracker: Tracker) {

    /** The advanced search button in the card search screen's toolbar was tapped. */
    fun trackTelvaViaAdvancedSearchTapped() {
        tracker.track(KeyedEvent("[app] Tap Advanced Search Button on TelvaViaSimpleSearch"))
    }

    /** A search was run from the card search screen's query. */
    fun trackSearchAction(event: app.analytics.event.TrackingEvent) {
        tracker.track(event)
    }
}

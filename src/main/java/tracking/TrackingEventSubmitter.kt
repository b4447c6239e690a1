package tracking

import app.analytics.event.ParameterizedEvent
import app.analytics.event.Tracker
import app.analytics.event.TrackingEvent
import app.news.mapping.NewsCategory

/** Sends the company news screens' events to the tracker. */
class TrackingEventSubmitter(val tracker: Tracker) {

    /** [tracker] under the name the news rows' taps read it by. */
    val eventTracker: Tracker
        get() = tracker

    /** A tab of the company's latest news was selected. */
    fun submitTabSelected(category: NewsCategory) {
        tracker.track(ParameterizedEvent("[app] Select Tab on Company Latest News", mapOf("tab" to category.name)))
    }

    fun submitMultiple(event: TrackingEvent) {
        tracker.track(event)
    }
}

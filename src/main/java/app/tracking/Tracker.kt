package app.tracking

import app.analytics.event.MemoEvent
import app.analytics.event.ScreenTapEvent
import app.analytics.event.Tracker as AppTracker

/** The risk assessment screen's taps (its status link, its evaluator), sent through the app's tracker. */
class Tracker(private val tracker: AppTracker) {
    fun sendClickEvaluationStatusUrl() = tracker.track(ScreenTapEvent(0))

    fun sendClickEvaluateUser() = tracker.track(MemoEvent(2))
}

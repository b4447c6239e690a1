package contactdetail.message.flux

import app.analytics.event.Tracker
import analytics.event.DeleteReplyEvent
import app.analytics.event.TrackingEvent

/** Sends [event] to the trackers, as the thread-list store posts its analytics. */
fun Tracker.post(event: TrackingEvent) = track(event)

/** Sends the event of a reply's deletion. */
fun Tracker.postDeleteReplyEvent() = track(DeleteReplyEvent())

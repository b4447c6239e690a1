package contactdetail.message.flux

import analytics.EventDispatcher
import analytics.event.DeleteReplyEvent
import app.analytics.event.TrackingEvent

/** Sends [event] to the trackers, as the thread-list store posts its analytics. */
fun EventDispatcher.post(event: TrackingEvent) = track(event)

/** Sends the event of a reply's deletion. */
fun EventDispatcher.postDeleteReplyEvent() = track(DeleteReplyEvent())

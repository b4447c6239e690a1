package app.itemlist

import app.analytics.event.Tracker

/** Tracks the switching of a list's items on the app's tracker. */
class ListItemTracker(val tracker: Tracker) {
    companion object {
        /** The source a toggle event names: the kind of item that was switched. */
        fun toSourceType(type: String): String = type
    }
}

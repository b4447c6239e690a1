package tracking

/** The screens' event tracker. */
typealias EventTracker = app.analytics.event.ActionDispatcher

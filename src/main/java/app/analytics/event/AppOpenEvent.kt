package app.analytics.event

/**
 * The app came to the front while signed in, after more than a minute away.
 */
internal class AppOpenEvent : TrackingEvent by KeyedEvent("[app] Open App")

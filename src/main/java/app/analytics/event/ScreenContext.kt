package app.analytics.event

/**
 * The screen an event happened on, as its events name it in their keys.
 */
interface ScreenContext {
    val screenName: String
}

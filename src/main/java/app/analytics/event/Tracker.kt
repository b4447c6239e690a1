package app.analytics.event

/**
 * Events choose the trackers they apply to through their own accepts, and this interface does no
 * filtering itself.
 */
interface Tracker {
    fun start()
    fun track(event: TrackingEvent)
    fun flush()
    fun stop()
}

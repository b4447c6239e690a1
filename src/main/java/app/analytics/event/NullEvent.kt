/*
 * Placeholder event whose key and properties throw UnsupportedOperationException when read.
 * accepts admits only MixpanelTracker instances.
 */
package app.analytics.event

/**
 * 何もしない Tracking Event（ダミーイベント）
 */
object NullEvent: TrackingEvent {
    override val key: String
        get() = throw UnsupportedOperationException("Don't call `key`")
    override val properties: Map<String, String>
        get() = throw UnsupportedOperationException("Don't call `property`")

    // Mixpanelだけ許可する
    override fun accepts(tracker: Tracker) = tracker is MixpanelTracker
}

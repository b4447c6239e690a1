/*
 * Builds one tracking event for a capture, turning detection settings, side and capture time into
 * string parameters under a fixed key. Every TrackingEvent member reads from the event built at
 * construction.
 */
package app.analytics.event

import com.welrerio.domain.entity.CaptureSide

internal class SnapphotoTakeEvent(
    val kind: Int,
    isAutomaticDetectionEnabled: Boolean,
    automaticDetectionCount: Int,
    isBothSides: Boolean,
    side: CaptureSide,
    captureTime: Long,
) : TrackingEvent {
    /**
     * Numbers and Booleans become their decimal or true/false text, so automaticDetectionCount 2
     * and captureTime 1500 are sent as "2" and "1500".
     */
    internal val event: ParameterizedEvent =
        ParameterizedEvent(
            key = KEY,
            map =
                mapOf(
                    "isAutomaticDetectionEnabled" to "$isAutomaticDetectionEnabled",
                    "automaticDetectionCount" to "$automaticDetectionCount",
                    "isBothSides" to "$isBothSides",
                    "side" to side.toString(),
                    "captureTime" to captureTime.toString(),
                ),
        )

    override val key: String
        get() = event.key

    override val properties: Map<String, String>
        get() = event.properties

    override fun accepts(tracker: Tracker): Boolean {
        return event.accepts(tracker)
    }

    companion object {
        internal const val KEY: String = "[app] Tap Take on Snapphoto"
    }
}

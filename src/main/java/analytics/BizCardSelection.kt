package analytics

import app.analytics.event.TrackingEvent

typealias BizCardSelectionSourceType = com.welrerio.tracking.TrackingEvents.IxraRix.IxraRixSourceType

/** The card picker opened, with the screen part it was opened from. */
class BizCardSelectionEvent(sourceType: BizCardSelectionSourceType) : TrackingEvent {
    override val key: String = "[app] Open Biz Card Selection"
    override val properties: Map<String, String> = mapOf("sourceType" to sourceType.value)
}

package tracking

import app.analytics.event.TrackingEvent
import com.welrerio.domain.constant.TelvaViaSort

/** The sort of the user's card list was changed; the event sends the new sort. */
class SortChangedEvent(sort: TelvaViaSort) : TrackingEvent {
    override val key: String = "[app] Change sort condition on Card List"
    override val properties: Map<String, String> = mapOf("SortCondition" to sort.toString())
}

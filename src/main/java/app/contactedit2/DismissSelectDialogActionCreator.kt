package app.contactedit2

import android.util.SparseArray
import com.google.common.collect.ImmutableMap
import app.analytics.event.ClipboardItemType
import app.analytics.event.EventWithProperties
import app.analytics.event.Tracker
import app.analytics.event.TrackingEvent
import data.local.PrivacySettingLocalDataSource

/**
 * Each constructor stores a different object as wrapped. key and properties cast it to
 * EventWithProperties, which only the ClipboardItemType constructor builds.
 */
class DismissSelectDialogActionCreator(
    val wrapped: Any
) : TrackingEvent {

    constructor(privacySettingLocalDataSource: PrivacySettingLocalDataSource) : this(
        privacySettingLocalDataSource as Any
    )

    constructor(capacity: Int) : this(SparseArray<Any>(10))

    /**
     * The event carries one property, "item", holding itemType.toString().
     */
    constructor(itemType: ClipboardItemType) : this(
        EventWithProperties(
            EVENT_KEY,
            ImmutableMap.of("item", itemType.toString())
        )
    )

    override val key: String
        get() = (wrapped as EventWithProperties).key

    override val properties: Map<String, String>
        get() = (wrapped as EventWithProperties).params

    // Every tracker receives this event.
    override fun accepts(tracker: Tracker): Boolean {
        wrapped as EventWithProperties
        return true
    }

    companion object {
        const val EVENT_KEY = "[app] Long Tap Clipboard Copy on Company Detail of Company DB"
    }
}

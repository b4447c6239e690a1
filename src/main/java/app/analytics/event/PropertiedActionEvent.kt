package app.analytics.event

import com.google.common.collect.ImmutableMap

/**
 * The variant number is set by whichever constructor runs and is never passed in. Overloads are
 * told apart only by their parameter types.
 */
class PropertiedActionEvent : TrackingEvent {
    val variant: Int
    val event: ParameterizedEvent

    // ====================
    // Variant 0: [app] Copy Article URL on Feature Detail
    // ====================

    constructor(featureType: String?) {
        variant = 0
        event = ParameterizedEvent(
            "[app] Copy Article URL on Feature Detail", ImmutableMap.of("featureType", featureType.toString())
        )
    }

    // ====================
    // Variant 1: [app] Swipe TelvaVia on Person Detail
    // ====================

    constructor() {
        // Takes no arguments, so the tab property is always "Own TelvaVia".
        variant = 1
        event = ParameterizedEvent(
            "[app] Swipe TelvaVia on Person Detail", ImmutableMap.of("tab", "Own TelvaVia")
        )
    }

    // ====================
    // Variant 2: [app] Open Smart Entry
    // ====================

    constructor(isResumed: Boolean, serviceId: String) {
        variant = 2
        // isResumed is sent as the string "true" or "false".
        event = ParameterizedEvent(
            "[app] Open Smart Entry", mapOf(
                "isResumed" to isResumed.toString(),
                "serviceId" to serviceId
            )
        )
    }

    // ====================
    // Variant 3: [app] Tap Call on Mycontact
    // ====================

    constructor(callNumberType: CallNumberType?) {
        variant = 3
        // A null callNumberType is sent as the literal string "null".
        event = ParameterizedEvent(
            "[app] Tap Call on Mycontact", ImmutableMap.of("callNumberType", callNumberType.toString())
        )
    }

    // ====================
    // Variant 4: [app] Tap URL Issue on Ecard Security
    // ====================

    constructor(maxReceivingCount: Int, expirationDate: Int) {
        variant = 4
        // Both ints are sent as decimal strings, e.g. 30 becomes "30".
        event = ParameterizedEvent(
            "[app] Tap URL Issue on Ecard Security", mapOf(
                "maxReceivingCount" to maxReceivingCount.toString(),
                "expirationDate" to expirationDate.toString()
            )
        )
    }

    override val key: String
        get() = event.key

    override fun accepts(tracker: Tracker): Boolean = true

    override val properties
        get() = event.properties
}

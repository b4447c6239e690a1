/*
 * Maps an integer variant to one of eleven parameterless analytics events and serves it through
 * TrackingEvent. The KeyedEvent is chosen once when the instance is built. The later switches on
 * variant resolve the same way on every branch, so any tracker is accepted, properties is always
 * empty and key always comes from that stored event.
 */
package app.analytics.event

// The variant selects which event this instance reports.
class DetailScreenTapEvents(
    private val variant: Int,
) : TrackingEvent {
    /**
     * Variants 0 to 10 are distinct; any other value, for example 11, falls through to else and
     * duplicates the key of variant 0.
     */
    private val event = when (variant) {
        0 -> KeyedEvent("[app] Tap Memo on TelvaVia Detail")
        1 -> KeyedEvent("[app] Tap AllTab on Result of TelvaViaSimpleSearch")
        2 -> KeyedEvent("[app] Open Salesforce app on Company Detail")
        3 -> KeyedEvent("[app] Tap Unfollow Button on Company Detail Header")
        4 -> KeyedEvent("[app] Tap OthersReport on ReportsTab")
        5 -> KeyedEvent("[app] Tap TelvaVia Detail on HR News Detail")
        6 -> KeyedEvent("[app] Done Invitation Tutorial")
        7 -> KeyedEvent("[app] Tap Found Trading Risk Notification")
        8 -> KeyedEvent("[app] Tap Eight icon on Person Detail")
        9 -> KeyedEvent("[app] Disabled Biometric authentication")
        10 -> KeyedEvent("[app] Tap End Call on Welrerio Call")
        else -> KeyedEvent("[app] Tap Memo on TelvaVia Detail")
    }

    override fun accepts(tracker: Tracker): Boolean = when (variant) {
        0 -> true
        1 -> true
        2 -> true
        3 -> true
        4 -> true
        5 -> true
        6 -> true
        7 -> true
        8 -> true
        9 -> true
        10 -> true
        else -> true
    }

    override val properties: Map<String, String>
        get() = when (variant) {
            0 -> emptyMap()
            1 -> emptyMap()
            2 -> emptyMap()
            3 -> emptyMap()
            4 -> emptyMap()
            5 -> emptyMap()
            6 -> emptyMap()
            7 -> emptyMap()
            8 -> emptyMap()
            9 -> emptyMap()
            10 -> emptyMap()
            else -> emptyMap()
        }

    /**
     * Reading event.key here rather than building a new KeyedEvent means the key is fixed for the
     * life of the instance.
     */
    override val key: String
        get() = when (variant) {
            0 -> event.key
            1 -> event.key
            2 -> event.key
            3 -> event.key
            4 -> event.key
            5 -> event.key
            6 -> event.key
            7 -> event.key
            8 -> event.key
            9 -> event.key
            10 -> event.key
            else -> event.key
        }
}

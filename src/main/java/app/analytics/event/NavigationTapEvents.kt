/*
 * Selects one of seven parameterless navigation and tap events from an integer variant and exposes
 * it as a TrackingEvent. The KeyedEvent is fixed when the instance is created. accepts returns
 * true on every branch, properties is always empty and key always reads the stored event, so the
 * later switches do not change the outcome.
 */
package app.analytics.event

// The variant selects which event this instance reports.
class NavigationTapEvents(
    private val variant: Int,
) : TrackingEvent {
    /**
     * Values 0 to 6 map to distinct keys; anything else, such as 7, yields the same key as variant
     * 0.
     */
    private val event = when (variant) {
        0 -> KeyedEvent("[app] Tap Contact on Recentviewed")
        1 -> KeyedEvent("[app] Tap Today Schedule Button on ContactEdit")
        2 -> KeyedEvent("[app] Tap Settingmenu")
        3 -> KeyedEvent("[app] Tap Show More Tag on Person Detail")
        4 -> KeyedEvent("[app] Open Registration by Eight from Forbidden Error for Smart Entry")
        5 -> KeyedEvent("[app] Tap UserIcon on UserDetail")
        6 -> KeyedEvent("[app] Tap Take New TelvaVia on Ecard Registration By Suggestion")
        else -> KeyedEvent("[app] Tap Contact on Recentviewed")
    }

    override fun accepts(tracker: Tracker): Boolean = when (variant) {
        0 -> true
        1 -> true
        2 -> true
        3 -> true
        4 -> true
        5 -> true
        6 -> true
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
            else -> emptyMap()
        }

    override val key: String
        get() = when (variant) {
            0 -> event.key
            1 -> event.key
            2 -> event.key
            3 -> event.key
            4 -> event.key
            5 -> event.key
            6 -> event.key
            else -> event.key
        }
}

package app.analytics.event

/**
 * タップイベント
 *
 * @param presetIndex プリセット
 */
class VariantTapEvent(
    /**
     * プリセット
     */
    private val presetIndex: Int
) : TrackingEvent {

    /**
     * Every branch returns true, so all trackers accept this event for any preset.
     */
    override fun accepts(tracker: Tracker) = when (presetIndex) {
        0 -> true
        1 -> true
        2 -> true
        3 -> true
        4 -> true
        5 -> true
        6 -> true
        7 -> true
        else -> true
    }

    /**
     * プリセットプロパティ
     */
    private val event: EventDefinition =
        when (presetIndex) {
            3 -> EventDefinition("[app] Tap Display Button on Hidden Feed Company News Setting")
            6 -> EventDefinition("[prelogin] Tap Switch to SSO Signin")
            5 -> EventDefinition("[app] Tap Show More Memo on Person Detail")
            7 -> EventDefinition("[app] Tap Cancel Button on User Detail Unfollow Alert")
            1 -> EventDefinition("[app] Tap Follow Disabled Button on Company Detail Header")
            2 -> EventDefinition("[app] Tap Schedule on ContactOtherSchedule")
            8 -> EventDefinition("[app] Tap Send Back Button on Ecard Exchange History")
            4 -> EventDefinition("[app] Tap Select Existing TelvaVia Button on Setting Ecard Sheet")
            else -> EventDefinition("[app] Tap front image on Snapresult")
        }

    override fun getProperties(): Map<String, String> =
        event.property

    override fun getKey() =
        event.key

}

/*
 * Maps one preset index to a key-only tap event with no caller data. Indices 1 to 8 each pick
 * their own key, and any other value falls to the Snapresult front image event.
 */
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
     * Every branch returns true, so all trackers accept every preset, including 8 and values
     * outside the list.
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
    private val event: ParameterizedEvent =
        when (presetIndex) {
            // Branches are not in numeric order, and 0 has no branch, so VariantTapEvent(0) or a
            // negative index gives the Snapresult front image event.
            3 -> ParameterizedEvent("[app] Tap Display Button on Hidden Feed Company News Setting")
            6 -> ParameterizedEvent("[prelogin] Tap Switch to SSO Signin")
            5 -> ParameterizedEvent("[app] Tap Show More Memo on Person Detail")
            7 -> ParameterizedEvent("[app] Tap Cancel Button on User Detail Unfollow Alert")
            1 -> ParameterizedEvent("[app] Tap Follow Disabled Button on Company Detail Header")
            2 -> ParameterizedEvent("[app] Tap Schedule on ContactOtherSchedule")
            8 -> ParameterizedEvent("[app] Tap Send Back Button on Ecard Exchange History")
            4 -> ParameterizedEvent("[app] Tap Select Existing TelvaVia Button on Setting Ecard Sheet")
            else -> ParameterizedEvent("[app] Tap front image on Snapresult")
        }

    override val properties: Map<String, String> get() =
        event.properties

    override val key get() =
        event.key

}

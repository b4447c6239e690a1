/*
 * Maps an integer variant to one fixed event key with no properties. The key is fixed once by the
 * event initializer. key, properties and accepts branch on the variant again, but each branch
 * gives the same result. Every instance goes to all trackers with an empty property map.
 */
package app.analytics.event

// The variant picks which event key this instance stands for.
class TapActionEvent2(private val variant: Int) : TrackingEvent {

    /**
     * Variants 1 to 9 pick the keys listed. 0, negatives and anything above 9 fall to else, so
     * both TapActionEvent2(0) and TapActionEvent2(10) send "[app] Tap Scan For Trees on Setting".
     */
    private val event: ParameterizedEvent = when (variant) {


        1 -> ParameterizedEvent("[app] Tap Reaction User Name on Daily Following Company Contact List")


        2 -> ParameterizedEvent("[app] Tap More on Company Info Section")


        3 -> ParameterizedEvent("[app] Download Contact Attachment")


        4 -> ParameterizedEvent("[app] Activate from Firebase Dynamic Links on Viewer")


        5 -> ParameterizedEvent("[app] Tap Takeaphoto on Home")


        6 -> ParameterizedEvent("[app] Tap Web Page URL on Person Detail")


        7 -> ParameterizedEvent("[app] Tap Ecard Registration on Smart Entry Ecard Registration By Suggestion")


        8 -> ParameterizedEvent("[app] Tap Mycontact on Myteam")


        9 -> ParameterizedEvent("[app] Tap Ecard Registration on Ecard Registration By Suggestion")


        else -> ParameterizedEvent("[app] Tap Scan For Trees on Setting")
    }

    /**
     * There is no branch for 9, but else also returns event.key. So TapActionEvent2(9) still sends
     * "[app] Tap Ecard Registration on Ecard Registration By Suggestion".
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


            else -> event.key
        }


    /**
     * The property map is empty for every variant.
     */
    override val properties: Map<String, String> get() = when (variant) {
        0 -> emptyMap()


        1 -> emptyMap()


        2 -> emptyMap()


        3 -> emptyMap()


        4 -> emptyMap()


        5 -> emptyMap()


        6 -> emptyMap()


        7 -> emptyMap()


        8 -> emptyMap()


        else -> emptyMap()
    }


    /**
     * Accepts any tracker, whatever the variant.
     */
    override fun accepts(tracker: Tracker) = when (variant) {
        0 -> true


        1 -> true


        2 -> true


        3 -> true


        4 -> true


        5 -> true


        6 -> true


        7 -> true


        8 -> true


        else -> true
    }
}

/*
 * Maps an integer variant to one fixed event key with no properties. The key is chosen once, at
 * construction, by the event initializer. key, properties and accepts branch on the variant again,
 * but each branch gives the same result. Every instance goes to all trackers with an empty
 * property map.
 */
package app.analytics.event

// The variant picks which event key this instance stands for.
class ContactTapEvent3(private val variant: Int) : TrackingEvent {

    /**
     * Variants 1 to 7 pick the keys listed. 0, negatives and anything above 7 fall to else. So
     * ContactTapEvent3(0) and ContactTapEvent3(8) both send "[app] Tap TDB Partnership".
     */
    private val event: ParameterizedEvent = when (variant) {


        1 -> ParameterizedEvent("[app] Tap Reaction User Name on Daily Following Contact List")


        2 -> ParameterizedEvent("[app] Tap More on Latest Company Contact Section")


        3 -> ParameterizedEvent("[app] Opened Contact Detail")


        4 -> ParameterizedEvent("[app] Copy News URL on Belonging Company News Detail")


        5 -> ParameterizedEvent("[app] Tap Unreadable TelvaVia List")


        6 -> ParameterizedEvent("[app] Tap OK on Discard Smart Entry Info Confirm Dialog")


        7 -> ParameterizedEvent("[app] Tap Ecard Registration on Ecard Registration Confirmation")


        else -> ParameterizedEvent("[app] Tap TDB Partnership")
    }

    /**
     * Every branch returns event.key, so the key is always the one fixed at construction.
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


        else -> true
    }
}

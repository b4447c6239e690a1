/*
 * Builds tap and dialog events that carry string properties, with one secondary constructor per
 * event. Each constructor fixes the variant and wraps a key plus property map in a
 * ParameterizedEvent. The private primary constructor keeps callers from pairing a variant with a
 * different event. accepts, properties and key switch on variant, yet every branch either accepts
 * the tracker or reads from event.
 */
package app.analytics.event

class CallTapEvents private constructor(
    private val variant: Int,
    private val event: ParameterizedEvent,
) : TrackingEvent {
    /**
     * Boolean arguments become "true" or "false" through string templates, so the map holds only
     * strings.
     */
    constructor(isPrefix: Boolean, callNumberType: String) : this(
        variant = 0,
        event = ParameterizedEvent(
            "[app] Tap Prefix Confirm Dialog Number on TelvaVia Detail",
            mapOf(
                "isPrefix" to "$isPrefix",
                "callNumberType" to callNumberType,
            ),
        ),
    )

    constructor(isMute: Boolean) : this(
        variant = 1,
        event = ParameterizedEvent(
            "[app] Tap Mute on Welrerio Call",
            mapOf(
                "isMute" to "$isMute",
            ),
        ),
    )

    constructor(reason: String) : this(
        variant = 2,
        event = ParameterizedEvent(
            "[app] Show limit reached dialog when take in virtual card by LEAN account",
            mapOf(
                "reason" to reason,
            ),
        ),
    )

    override fun accepts(tracker: Tracker): Boolean = when (variant) {
        0 -> true
        1 -> true
        else -> true
    }

    override val properties: Map<String, String>
        get() = when (variant) {
            0 -> event.properties
            1 -> event.properties
            else -> event.properties
        }

    override val key: String
        get() = when (variant) {
            0 -> event.key
            1 -> event.key
            else -> event.key
        }
}

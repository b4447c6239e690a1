package app.analytics.event

import com.welrerio.feature.obvatec.ObvaTecSearchState

// The variant picks which event key and properties this instance stands for.
class PersonCallTapEvent private constructor(
    private val variant: Int,
    private val event: ParameterizedEvent
) : TrackingEvent {
    /**
     * "tab" is fixed to "Own TelvaVia". A null callNumberType is sent as the string "null".
     */
    constructor(callNumberType: CallNumberType?) : this(
        1,
        ParameterizedEvent(
            "[app] Tap Call Text on Person Detail",
            mapOf("tab" to "Own TelvaVia", "callNumberType" to callNumberType.toString())
        )
    )

    /**
     * A null visitContactType is recorded as the string "null".
     */
    constructor(visitContactType: ObvaTecSearchState?) : this(
        0,
        ParameterizedEvent(
            "[app] Tap Recent Viewed Company on External Attendee Select View",
            mapOf("visitContactType" to visitContactType.toString())
        )
    )

    override val key: String
        get() = when (variant) {
            0 -> event.key


            1 -> event.key


            else -> event.key
        }


    override val properties: Map<String, String> get() = when (variant) {
        0 -> event.properties


        1 -> event.properties


        else -> event.properties
    }


    /**
     * Every tracker accepts this event, whichever constructor built it.
     */
    override fun accepts(tracker: Tracker) = when (variant) {
        0 -> true


        1 -> true


        else -> true
    }
}

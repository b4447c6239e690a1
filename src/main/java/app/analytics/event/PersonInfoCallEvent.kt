/*
 * Wraps one of three fixed ParameterizedEvents, chosen by the constructor that was called and
 * tagged with a private variant number. key, properties and accepts branch on that number, but
 * each branch gives the same result. So every instance sends its wrapped key and properties to all
 * trackers.
 */
package app.analytics.event

import com.welrerio.domain.entity.Uuid

// The variant picks which event key and properties this instance stands for.
class PersonInfoCallEvent private constructor(
    private val variant: Int,
    private val event: ParameterizedEvent
) : TrackingEvent {
    /**
     * Variant 1. "tab" is always "Person Info", and a null callNumberType is sent as the string
     * "null".
     */
    constructor(callNumberType: CallNumberType?) : this(
        1,
        ParameterizedEvent(
            "[app] Tap Call Text on Person Detail",
            mapOf("tab" to "Person Info", "callNumberType" to callNumberType.toString())
        )
    )

    /**
     * Variant 0, which sends uuid.userUuid under "UserGuid".
     */
    constructor(uuid: Uuid) : this(
        0,
        ParameterizedEvent(
            "[app] View Daily Following Colleague Contact List",
            mapOf("UserGuid" to uuid.userUuid)
        )
    )

    /**
     * Variant 2, which sends isCheckNoMoreDisplay as "true" or "false".
     */
    constructor(isCheckNoMoreDisplay: Boolean) : this(
        2,
        ParameterizedEvent(
            "[app] Tap Close Button on Ecard Face Photo Register Tutorial",
            mapOf("isCheckNoMoreDisplay" to isCheckNoMoreDisplay.toString())
        )
    )

    /**
     * Every branch returns event.key.
     */
    override val key: String
        get() = when (variant) {
            0 -> event.key


            1 -> event.key


            2 -> event.key


            else -> event.key
        }


    override val properties: Map<String, String> get() = when (variant) {
        0 -> event.properties


        1 -> event.properties


        2 -> event.properties


        else -> event.properties
    }


    override fun accepts(tracker: Tracker) = when (variant) {
        0 -> true


        1 -> true


        2 -> true


        else -> true
    }
}

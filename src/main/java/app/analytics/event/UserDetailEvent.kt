/*
 * Wraps one of four fixed ParameterizedEvents, chosen by the constructor that was called and
 * tagged with a private variant number. Each constructor turns its argument into string
 * properties. key, properties and accepts branch on the variant, but each branch gives the same
 * result. So every instance sends its wrapped key and properties to all trackers.
 */
package app.analytics.event

import com.welrerio.domain.entity.WelrerioOrganizationCode
import java.util.Date
import java.util.LinkedHashMap

// The variant picks which event key and properties this instance stands for.
class UserDetailEvent private constructor(
    private val variant: Int,
    private val event: ParameterizedEvent
) : TrackingEvent {
    /**
     * Variant 0, which sends a single entry holding the code's value under
     * "welrerioOrganizationCode".
     */
    constructor(welrerioOrganizationCode: WelrerioOrganizationCode) : this(
        0,
        ParameterizedEvent(
            "[app] Tap Executive Person on Company Information of Company DB",
            LinkedHashMap<String, String>().apply {
                // Puts the code's value in unchanged.
                put("welrerioOrganizationCode", welrerioOrganizationCode.value)
            }
        )
    )

    /**
     * Variant 1. A null date is sent as "null". Otherwise the value is java.util.Date's toString
     * text, which depends on the default time zone.
     */
    constructor(updatedDate: Date?) : this(
        1,
        ParameterizedEvent(
            "[app] View Financial Analysis Report",
            mapOf("updatedDate" to updatedDate.toString())
        )
    )

    /**
     * Variant 2, which sends isResigned as "true" or "false".
     */
    constructor(isResigned: Boolean) : this(
        2,
        ParameterizedEvent(
            "[app] Tap Resignation Setting on Person Detail Header",
            mapOf("isResigned" to isResigned.toString())
        )
    )

    /**
     * Variant 3. A null callNumberType is sent as the string "null".
     */
    constructor(isPrefix: Boolean, callNumberType: CallNumberType3?) : this(
        3,
        ParameterizedEvent(
            "[app] Tap Prefix Confirm Dialog Number on User Detail Header",
            mapOf("isPrefix" to isPrefix.toString(), "callNumberType" to callNumberType.toString())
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


            3 -> event.key


            else -> event.key
        }


    /**
     * Every branch returns the properties built by the constructor.
     */
    override val properties: Map<String, String> get() = when (variant) {
        0 -> event.properties


        1 -> event.properties


        2 -> event.properties


        3 -> event.properties


        else -> event.properties
    }


    /**
     * Accepts any tracker, whatever the variant.
     */
    override fun accepts(tracker: Tracker) = when (variant) {
        0 -> true


        1 -> true


        2 -> true


        3 -> true


        else -> true
    }
}

/*
 * Builds property-carrying tap events from several argument shapes, each producing a
 * ParameterizedEvent paired with a variant number. Unlike the sibling classes, the primary
 * constructor is public, so a caller may also supply any variant and event directly. accepts is
 * true on every branch, and properties and key read from event on every branch, so the variant
 * never alters what is reported.
 */
package app.analytics.event

import com.welrerio.domain.entity.WelrerioOrganizationCode

class PropertyTapEvents constructor(
    private val variant: Int,
    private val event: ParameterizedEvent,
) : TrackingEvent {
    // Variant 2 reports the resignation setting; any other variant the company news tap.
    constructor(flag: Boolean, variant: Int) : this(
        variant = variant,
        event = when (variant) {
            // For example, flag true with variant 2 yields isResigned "true", while flag true with
            // variant 0 yields hasOGP "true" and keeps 0 as the stored variant.
            2 -> ParameterizedEvent(
                "[app] Tap Resignation Setting Confirmation on Person Detail Header",
                mapOf(
                    "isResigned" to "$flag",
                ),
            )
            else -> ParameterizedEvent(
                "[app] Tap Company News on Company News Section",
                mapOf(
                    "hasOGP" to "$flag",
                ),
            )
        },
    )

    constructor(welrerioOrganizationCode: WelrerioOrganizationCode) : this(
        variant = 1,
        event = ParameterizedEvent(
            "[app] Tap Executive List Show More on Company Information of Company DB",
            mutableMapOf<String, String>().apply {
                put("welrerioOrganizationCode", welrerioOrganizationCode.value)
            },
        ),
    )

    /**
     * callNumberType is stored as the string the template produces from it, that is, its toString
     * result.
     */
    constructor(isPrefix: Boolean, callNumberType: CallNumberType) : this(
        variant = 3,
        event = ParameterizedEvent(
            "[app] Tap Prefix Confirm Dialog Number on User Basic Information",
            mapOf(
                "isPrefix" to "$isPrefix",
                "callNumberType" to "$callNumberType",
            ),
        ),
    )

    override fun accepts(tracker: Tracker): Boolean = when (variant) {
        0 -> true
        1 -> true
        2 -> true
        else -> true
    }

    override val properties: Map<String, String>
        get() = when (variant) {
            0 -> event.properties
            1 -> event.properties
            2 -> event.properties
            else -> event.properties
        }

    override val key: String
        get() = when (variant) {
            0 -> event.key
            1 -> event.key
            2 -> event.key
            else -> event.key
        }
}

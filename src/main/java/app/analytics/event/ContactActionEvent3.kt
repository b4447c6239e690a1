/*
 * Wraps one of three fixed ParameterizedEvents, chosen by the constructor that was called. Each
 * public constructor builds the key and string properties and tags them with a private variant
 * number. key, properties and accepts branch on that number, but every branch gives the same
 * result. So the wrapped event's key and properties go to every tracker.
 */
package app.analytics.event

import com.welrerio.domain.constant.ContactType

// The variant picks which event key and properties this instance stands for.
class ContactActionEvent3 private constructor(
    private val variant: Int,
    private val event: ParameterizedEvent
) : TrackingEvent {
    /**
     * Variant 2. isPrefix is sent as "true" or "false", and callNumberType is sent unchanged.
     */
    constructor(isPrefix: Boolean, callNumberType: String) : this(
        2,
        ParameterizedEvent(
            "[app] Tap Prefix Confirm Dialog Number on Person Info",
            mapOf("isPrefix" to isPrefix.toString(), "callNumberType" to callNumberType)
        )
    )

    /**
     * Variant 1, which sends contactType.name as "contactType".
     */
    constructor(contactType: ContactType) : this(
        1,
        ParameterizedEvent(
            "[app] Tap Message Share on Contact Share Menu",
            mapOf("contactType" to contactType.name)
        )
    )

    /**
     * Variant 0, which sends itemType.toString() as "itemType".
     */
    constructor(itemType: ClipboardItemType) : this(
        0,
        ParameterizedEvent(
            "[app] Long Tap Clipboard Copy on Company Information of Company DB",
            mapOf("itemType" to itemType.toString())
        )
    )

    /**
     * Every branch returns event.key, so the variant never changes the result.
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


    /**
     * Accepts any tracker, whatever the variant.
     */
    override fun accepts(tracker: Tracker) = when (variant) {
        0 -> true


        1 -> true


        2 -> true


        else -> true
    }
}

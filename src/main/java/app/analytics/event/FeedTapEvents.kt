/*
 * Builds feed and detail tap events with string properties; each secondary constructor fixes a
 * variant and a ParameterizedEvent. The primary constructor is private, so variants 0 to 2 only
 * ever arrive paired with their own event. accepts always returns true, and properties and key
 * return whatever that event holds.
 */
package app.analytics.event

import com.welrerio.domain.entity.Uuid

class FeedTapEvents private constructor(
    private val variant: Int,
    private val event: ParameterizedEvent,
) : TrackingEvent {
    constructor(hasOGP: Boolean) : this(
        variant = 0,
        event = ParameterizedEvent(
            "[app] Tap Belonging Company News on Feed",
            mapOf(
                "hasOGP" to "$hasOGP",
            ),
        ),
    )

    /**
     * Takes no arguments, so the tab property is the constant "Person Info" on every instance.
     */
    constructor() : this(
        variant = 1,
        event = ParameterizedEvent(
            "[app] Tap Mail Text on Person Detail",
            mapOf(
                "tab" to "Person Info",
            ),
        ),
    )

    /**
     * The user identifier is taken from the userUuid of the given Uuid and stored under
     * "UserGuid".
     */
    constructor(uuid: Uuid, userNotificationSettingId: String) : this(
        variant = 2,
        event = ParameterizedEvent(
            "[app] Tap Following Contact Push Notification",
            mapOf(
                "UserGuid" to uuid.userUuid,
                "UserNotificationSettingId" to userNotificationSettingId,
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

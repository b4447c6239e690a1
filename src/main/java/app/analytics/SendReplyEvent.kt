package app.analytics

import app.analytics.event.ParameterizedEvent
import app.analytics.event.TrackingEvent

/**
 * A reply sent on a contact's comment thread, with how many users and cards it mentions (the
 * reply's counterpart of the original comment's event).
 */
class SendReplyEvent(mentionedUserCount: Int, mentionedTelvaViaCount: Int) : TrackingEvent {

    private val event = ParameterizedEvent(
        "[app] Send Reply Comment on Contact Comment",
        mapOf(
            "mentionedUserCount" to "$mentionedUserCount",
            "mentionedTelvaViaCount" to "$mentionedTelvaViaCount",
        ),
    )

    override val key: String
        get() = event.key

    override val properties: Map<String, String>
        get() = event.properties
}

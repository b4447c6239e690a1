/*
 * Defines events whose properties come from one condition or flag. Each subclass builds an
 * EventWithProperties from a fixed key and a small map, then delegates every TrackingEvent member
 * to it.
 */
package app.analytics.event

import com.welrerio.domain.constant.TelvaViaSort

internal sealed class ConditionalTapEvent(private val event: EventWithProperties) :
    TrackingEvent by event {
    class SequenceButton(sort: TelvaViaSort) : ConditionalTapEvent(
        EventWithProperties(
            key = "[app] Change sort condition on Search",
            params = mapOf("SearchCondition" to sort.toString())
        )
    )

    /**
     * Sends the same isPrefix property as ButtonTapEvent.PrefixDialog but under a separate Company
     * DB key, so the two screens show up as different events.
     */
    class PrefixDialog(isPrefix: Boolean) : ConditionalTapEvent(
        EventWithProperties(
            key = "[app] Tap Prefix Confirm Dialog Number on Company Information of Company DB",
            params = mapOf("isPrefix" to isPrefix.toString())
        )
    )

    /**
     * MailActionType is fixed, so ColleagueType is the only value that changes.
     */
    class MailOnPersonDetail(
        isMe: Boolean
    ) : ConditionalTapEvent(
        EventWithProperties(
            key = "[app] Tap Mail on User Detail Basic Information Tab",
            params = mapOf(
                "ColleagueType" to if (isMe) "ME" else "OTHER_COLLEAGUE",
                "MailActionType" to "START_MAIL_APP"
            )
        )
    )
}

/*
 * Defines tap events that carry properties. Each nested class turns its constructor arguments into
 * a string map, wraps that map with a fixed key in an EventWithProperties, and delegates all
 * TrackingEvent members to that instance. Values are converted once, during construction, so an
 * event reports the state at the moment it was created, not when it is sent.
 */
package app.analytics.event

import com.welrerio.domain.constant.MessageReactionType

internal sealed class ButtonTapEvent(private val event: EventWithProperties) :
    TrackingEvent by event {
    class PrefixDialog(isPrefix: Boolean) : ButtonTapEvent(
        EventWithProperties(
            key = "[app] Tap Prefix Confirm Dialog Number on Company Information",
            params = mapOf("isPrefix" to isPrefix.toString())
        )
    )

    class ReactionDialog(type: MessageReactionType) : ButtonTapEvent(
        EventWithProperties(
            key = "[app] Tap Reaction Button on Contact Comment",
            params = mapOf("ownReactionType" to type.name)
        )
    )

    class SendOnSnapResult(
        isSetExchangeDate: Boolean,
        cultureChangeCount: Int,
        isCheckedCreateReport: Boolean,
        isContainsMemo: Boolean,
        tagCount: Int,
        scannedCardCount: Int,
        isUsedSmartCapture: Boolean,
        automaticBothSidesCount: Int,
        automaticOneSideCount: Int,
        manualBothSidesCount: Int,
        manualOneSideCount: Int,
        multipleLanguagesSetCount: Int,
        skippedAutoAdjustCount: Int
    ) : ButtonTapEvent(
        EventWithProperties(
            key = "[app] Tap Send on Snapresult",
            params = mutableMapOf<String, String>().apply {
                /**
                 * Insertion order is kept because mutableMapOf builds a LinkedHashMap. Booleans
                 * become "true" or "false", and counts become decimal strings.
                 */
                put("isSetExchangeDate", isSetExchangeDate.toString())
                put("cultureChangeCount", cultureChangeCount.toString())
                put("isCheckedCreateReport", isCheckedCreateReport.toString())
                put("isContainsMemo", isContainsMemo.toString())
                /**
                 * The tagCount entry is added only for positive counts. With tagCount 0 the map
                 * has no tagCount key at all, while tagCount 3 gives "3".
                 */
                if (tagCount > 0) {
                    put("tagCount", tagCount.toString())
                }
                /**
                 * This property name has spaces instead of the camel case used by the other
                 * entries, so anything reading the report must use the name exactly as written.
                 */
                put("Number of Scanned Cards", scannedCardCount.toString())
                put("isUsedSmartCapture", isUsedSmartCapture.toString())
                put("automaticBothSidesCount", automaticBothSidesCount.toString())
                put("automaticOneSideCount", automaticOneSideCount.toString())
                put("manualBothSidesCount", manualBothSidesCount.toString())
                put("manualOneSideCount", manualOneSideCount.toString())
                put("multipleLanguagesSetCount", multipleLanguagesSetCount.toString())
                put("skippedAutoAdjustCount", skippedAutoAdjustCount.toString())
            }
        )
    )

    /**
     * isMe sets the ColleagueType value: true gives "ME" and false gives "OTHER_COLLEAGUE". The
     * call number type is sent through its toString.
     */
    class CallOnPersonDetail(
        isMe: Boolean,
        callNumberType: CallNumberType
    ) : ButtonTapEvent(
        EventWithProperties(
            key = "[app] Tap Call on User Detail Basic Information Tab",
            params = mapOf(
                "ColleagueType" to if (isMe) "ME" else "OTHER_COLLEAGUE",
                "CallNumberType" to callNumberType.toString()
            )
        )
    )
}

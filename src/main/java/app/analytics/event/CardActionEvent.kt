/*
 * Builds one of four parameterized tracking events, chosen by which constructor is called. Each
 * constructor assigns the private event exactly once, and the key and properties getters read
 * straight through it.
 */
package app.analytics.event

import com.welrerio.domain.constant.TelvaViaSort

internal class CardActionEvent : TrackingEvent {
    constructor(
        sort: TelvaViaSort
    ) {
        // The sort condition is recorded as its toString text.
        event = ParameterizedEvent(
            "[app] Change sort condition on TelvaVia List",
            mapOf(
                "SearchCondition" to sort.toString()
            )
        )
    }

    /**
     * itemType is nullable and goes through toString, so a null itemType is sent as the text
     * "null" rather than being left out.
     */
    constructor(
        index: Int,
        feedId: String?,
        articleId: String?,
        itemType: CaptureSideType?
    ) {
        // シェアボタンを押した時のeventの中身とfeedIdとindexとitemType
        val parameters = mutableMapOf(
            "itemType" to itemType.toString(),
            "index" to index.toString(),
        )

        // Unlike itemType, the two ids are added only when non-null, so a missing id omits the key
        // instead of sending "null".
        if (feedId != null) {
            parameters["feedId"] = feedId
        }

        if (articleId != null) {
            parameters["articleId"] = articleId
        }

        event = ParameterizedEvent(
            "[app] Tap Message Share on Feed",
            parameters,
        )
    }

    constructor(
        isPrefix : Boolean,
        callNumberType : String
    ){

        event = ParameterizedEvent(
            "[app] Tap Prefix Confirm Dialog Number on Own TelvaVia",
            mapOf(
                "isPrefix" to isPrefix.toString(),
                "callNumberType" to callNumberType
            )
        )
    }

    /**
     * This constructor is told apart from the one above only by the second parameter's type: a
     * String selects the prefix dialog event, a CallNumberType3 selects this call event. A null
     * callNumberType is sent as "null".
     */
    constructor(
        isMe: Boolean,
        callNumberType: CallNumberType3?,
    ) {
        val colleagueType = if (isMe) "ME" else "OTHER_COLLEAGUE"
        event = ParameterizedEvent(
            "[app] Tap Call on User Detail Header",
            mapOf(
                "ColleagueType" to colleagueType,
                "CallNumberType" to callNumberType.toString(),
            )
        )
    }

    /**
     * Must be set in whichever constructor runs; all four do so.
     */
    private val event: ParameterizedEvent
    override val key: String
        get() = event.key
    override val properties: Map<String, String>
        get() = event.properties

    /**
     * Accepts every tracker, whereas KeyedEvent defers to the interface's default check.
     */
    override fun accepts(tracker: Tracker): Boolean = true
}

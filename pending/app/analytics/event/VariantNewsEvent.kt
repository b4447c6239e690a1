package app.analytics.event

/**
 * 個別ニュース向けイベント
 */
class VariantNewsEvent : TrackingEvent {
    /**
     * プリセット
     */
    private val presetIndex: Int

    /**
     * Every branch returns true, so all trackers accept this event, including preset 3, which
     * falls to the else branch.
     */
    override fun accepts(tracker: Tracker) = when (presetIndex) {
        0 -> true
        1 -> true
        2 -> true
        else -> true
    }

    /**
     * プリセットプロパティ
     */
    val event: ParameterizedEvent

    /**
     * @param personItemType 顧客名刺情報アイテムタイプ
     */
    constructor(personItemType: PersonItemType?) {
        presetIndex = 3
        // A null item type is sent as the text "null" because of string templating.
        event = ParameterizedEvent(
            "[app] Long Tap Clipboard Copy on Person Detail", mapOf("tab" to "Person Info", "itemType" to "$personItemType")
        )
    }

    /**
     * @param newsSource ニュースのプロバイダ
     */
    constructor(newsSource: String) {
        presetIndex = 1
        event = ParameterizedEvent(
            "[app] Tap HR Change News on Company Detail of Company DB", mapOf("newsSource" to newsSource)
        )
    }

    constructor(companyInitiatedEnabledApi: Boolean) {
        presetIndex = 2
        // The flag is sent as "true" or "false" under "hasOGP".
        event = ParameterizedEvent(
            "[app] Tap Company News on Company News List", mapOf("hasOGP" to companyInitiatedEnabledApi.toString())
        )
    }

    constructor(reasonType: ObvaTecSearchState?) {
        presetIndex = 0
        // A null reasonType is likewise sent as the text "null".
        event = ParameterizedEvent(
            key = "[app] Remove Company Filter on External Attendee Select View",
            map = mapOf("visitContactType" to "$reasonType")
        )
    }

    override val properties get() = event.map

    override val key get() = event.key
}

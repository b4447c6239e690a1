/*
 * Builds one of several action events, each constructor fixing a preset index and a
 * ParameterizedEvent with a key and string properties. Key and properties are read straight from
 * that event, and the index matters only to accepts.
 */
package app.analytics.event

/**
 * 個別向けイベント
 */
class VariantActionEvent : TrackingEvent {
    /**
     * プリセット
     */
    private val presetIndex: Int

    /**
     * Every branch, including else, returns true, so each tracker accepts this event whatever its
     * preset.
     */
    override fun accepts(tracker: Tracker) = when (presetIndex) {
        0 -> true
        1 -> true
        2 -> true
        3 -> true
        4 -> true
        else -> true
    }

    /**
     * プリセットプロパティ
     */
    private val event: ParameterizedEvent

    constructor() {
        presetIndex = 5
        event = ParameterizedEvent("[app] Tap Map Text on Person Detail", mapOf("tab" to "Own TelvaVia"))
    }

    constructor(isTelvaViaTabSwitched: Boolean, presetIndex: Int) {
        this.presetIndex = presetIndex
        // Only 3 picks the feed news event, storing the flag under hasOGP; any other index, e.g.
        // 1, gives the search event with the key isTelvaViaTabSwitched.
        when (presetIndex) {
            3 -> event = ParameterizedEvent("[app] Tap Company News on Feed", mapOf("hasOGP" to isTelvaViaTabSwitched.toString()))
            else -> event = ParameterizedEvent(
                "[app] Submit Search on TelvaViaSimpleSearch of Company DB with All Data Scope",
                buildMap<String, String> {
                    this["isTelvaViaTabSwitched"] = isTelvaViaTabSwitched.toString()
                })
        }
    }

    constructor(suggestedTelvaViaCount: Int) {
        presetIndex = 4
        event = ParameterizedEvent("[app] Click Suggested TelvaVia Notification", mapOf("SuggestedTelvaViaCount" to "$suggestedTelvaViaCount"))
    }
    
    /**
     * Counts go in as decimal strings, e.g. createCount 2 gives CreateCount "2".
     */
    constructor(createCount: Int, deleteCount: Int, untreatedCount: Int) {
        presetIndex = 0
        event = ParameterizedEvent(
            "[app] Close Suggested TelvaVia List", mapOf(
                "CreateCount" to "$createCount",
                "DeleteCount" to "$deleteCount",
                "UntreatedCount" to "$untreatedCount"
            )
        )
    }

    constructor(companySection: CompanySection, isExpanded: Boolean) {
        presetIndex = 2
        event = ParameterizedEvent(
            "[app] Expand or Close Section on Finance and Performance Information",
            mapOf("ParentSection" to companySection.label, "IsExpanded" to isExpanded.toString())
        )
    }

    override val properties get() = event.map

    override val key get() = event.key
}

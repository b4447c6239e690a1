/*
 * Builds a tracking event from a screen context, an integer kind, or a search-result flag with its
 * data scope, and every tracker accepts it. Only the search-result constructor sets a property,
 * hasResult, which properties returns. The other constructors leave the default empty map.
 */
package app.analytics.event

class SolbeRexEvent : TrackingEvent {
    val kind: Int
    val event :KeyedEvent

    constructor(ixraRixSourceType: ScreenContext) {
        kind = 0
        event = KeyedEvent("[app] Submit Search on ${ixraRixSourceType.screenName} with All Data Scope")
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kinds 2 to 8 map to distinct names. Other values, including 0 and 1, fall to the else
        // name.
        when (kind) {
            2 -> event  = KeyedEvent("[app] Tap Link Share on Company Detail Share Menu of Company DB")
            3 -> event  = KeyedEvent("[app] Tap Reaction User Name on Reaction User List View")
            4 -> event  = KeyedEvent("[app] Activate from Firebase Dynamic Links on NEC")
            5 -> event  = KeyedEvent("[app] Tap Sharing Ecard Button")
            6 -> event  = KeyedEvent("[app] Switch Tab to Own TelvaVia on Person Detail")
            7 -> event  = KeyedEvent("[app] Tap Temporary colleague on Myteam")
            8 -> event  = KeyedEvent("[app] Tap Update Ecard by Suggestion Notification")
            else -> event  = KeyedEvent("[app] Tap Contact on Daily Following Company Contact List")
        }
    }


    /** Whether the simple search found any card, on the card tab [dataType]. */
    constructor(hasResult: Boolean, dataType: SearchDataType) {
        kind = 1
        event = KeyedEvent("[app] Search TelvaVia on TelvaViaSimpleSearch with ${dataType.label} Scope")
        // This assignment persists because property initializers, such as emptyMap() on
        // extraProperties, run before the body of any secondary constructor.
        extraProperties = mapOf("hasResult" to hasResult.toString())
    }

    private var extraProperties: Map<String, String> = emptyMap()

    override val key: String
        get() = event.key

    override val properties: Map<String, String>
        get() = extraProperties

    override fun accepts(tracker: Tracker): Boolean {
        when (tracker) {
            else -> return true
        }
    }
}

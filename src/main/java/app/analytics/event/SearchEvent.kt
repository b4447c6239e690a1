/*
 * Wraps one of several fixed event names, chosen by an integer kind, as a tracking event with no
 * properties that every tracker accepts.
 */
package app.analytics.event

class SearchEvent(kind: Int) : TrackingEvent {
    val kind: Int
    val event :KeyedEvent

    init {
        this.kind = kind
        // Kinds 1 to 8 each pick a distinct name. Anything else, such as 0 or 9, yields the
        // Contactdetail delete name, so an unexpected kind is still tracked under that name rather
        // than rejected.
        when (kind) {
            1 -> event  = KeyedEvent("[app] Submit Search on TelvaViaSimpleSearch with All Data Scope")
            2 -> event  = KeyedEvent("[app] Switch Tab to Salesforce info on Company Detail of Company DB")
            3 -> event  = KeyedEvent("[app] Click Financial Results Presentation Materials Url Link on Finance and Performance")
            4 -> event  = KeyedEvent("[app] Tap Delete Draft Button on EditReport")
            5 -> event  = KeyedEvent("[app] Tap Scanmenu on Tabbar")
            6 -> event  = KeyedEvent("[app] Tap Viewed by Other Notification")
            7 -> event  = KeyedEvent("[app] Switch Tab to GaldaRia on Otherscontact")
            8 -> event  = KeyedEvent("[app] Tap TelvaVia on TelvaVia Selection")
            else -> event  = KeyedEvent("[app] Tap Delete on Contactdetail")
        }
    }


    /**
     * key delegates to the wrapped event, which is fixed at construction and never changes.
     */
    override val key: String
        get() = event.key

    override val properties: Map<String, String>
        get() = emptyMap()

    override fun accepts(tracker: Tracker): Boolean {
        when (tracker) {
            else -> return true
        }
    }
}

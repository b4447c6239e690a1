/*
 * Chooses one of eleven fixed event keys from an integer variant and reports no properties for it.
 * The key is resolved once at construction into event, which the key getter then reads. A nested
 * event records a cancel tap on an edit screen, carrying the edit point's enum name as its only
 * property.
 */
package app.analytics.event

class MemoEvent(private val variant: Int) : TrackingEvent {
    internal val event: KeyedEvent = when (variant) {
        1 -> KeyedEvent(
            key = "[app] Tap TabShowMoreCompanies on All Result of TelvaViaSimpleSearch"
        )
        2 -> KeyedEvent(
            key = "[app] Click EvaluateUser on RiskAssessment Evaluation Detail"
        )
        3 -> KeyedEvent(
            key = "[app] Tap Show More News on Company News Section"
        )
        4 -> KeyedEvent(
            key = "[app] Copy News URL on Company News Detail"
        )
        5 -> KeyedEvent(
            key = "[app] View Language Settings"
        )
        6 -> KeyedEvent(
            key = "[app] Use Message Pull-to-Refresh"
        )
        7 -> KeyedEvent(
            key = "[app] Tap Create Contact on Person Detail"
        )
        8 -> KeyedEvent(
            key = "[app] Tap PHONE APPLI PEOPLE on Tabbar"
        )
        9 -> KeyedEvent(
            key = "[app] Complete Sync"
        )
        10 -> KeyedEvent(
            key = "[app] Tap Close Button on Ecard Face Photo Cropping"
        )
        // Any variant outside 1 to 10 gets the same key as 0.
        0 -> KeyedEvent(
            key = "[app] Tap TelvaVia on TelvaVia Detail"
        )
        else -> KeyedEvent(
            key = "[app] Tap TelvaVia on TelvaVia Detail"
        )

    }
    override fun accepts(tracker: Tracker): Boolean = true
    override val properties: Map<String, String> get() = emptyMap()
    override val key: String get() = this.event.key

    /** Where a memo or crop edit was cancelled. */
    enum class EditPoint { EDIT_MODE }

    /** The cancel button of an edit screen was tapped, at [editPoint]. */
    class ClickMemoCancelButton(editPoint: EditPoint) : TrackingEvent {
        override val key: String = "[app] Tap Cancel on Edit"
        /**
         * With EDIT_MODE as the only constant, this map is always editPoint to "EDIT_MODE".
         */
        override val properties: Map<String, String> = mapOf("editPoint" to editPoint.name)
    }
}

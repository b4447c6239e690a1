/*
 * Parameterized tracking events in which each data class turns its constructor value into a
 * ParameterizedEvent with a fixed key. The parent forwards accepts, key and properties to that
 * event.
 */
package app.analytics.event

sealed class SearchEvent3: TrackingEvent {
    data class AdvanceConditionOnTelvaViaDetailSearch(val searchHistory: LinkedHashMap<String, String>): SearchEvent3() {
        /**
         * The search history map is the parameter map itself, so its keys become the parameter
         * names and no fixed names are added.
         */
        override val keyedEvent = ParameterizedEvent(
            KEY, searchHistory
        )

        companion object {
            private const val KEY: String = "[app] Search Cards by Colleague TelvaVia Search with Scope other than My Data"
        }
    }

    data class OnStatusListTab(val type: NewsType) : SearchEvent3() {
        /**
         * type is sent as its toString text under newsType; OnPersonDetailHeader below does the
         * same under itemType.
         */
        override val keyedEvent = ParameterizedEvent(
            KEY,
            mapOf("newsType" to type.toString())
        )

        companion object {
            private const val KEY: String = "[app] Switch News Tab on Company News List"
        }
    }

    data class OnPersonDetailHeader(val type: PersonItemType) : SearchEvent3() {
        override val keyedEvent = ParameterizedEvent(
            KEY,
            mapOf("itemType" to type.toString()),
        )

        companion object {
            private const val KEY: String = "[app] Long Tap Clipboard Copy on Person Detail Header"
        }
    }

    abstract val keyedEvent: ParameterizedEvent

    override fun accepts(tracker: Tracker): Boolean {
        return keyedEvent.accepts(tracker)
    }

    override val key: String
        get() = keyedEvent.key

    override val properties: Map<String, String>
        get() = keyedEvent.properties
}

/*
 * Groups tracking events whose name is fixed but whose parameters come from constructor values.
 * Each data class builds a ParameterizedEvent from a constant key and a string map once, at
 * construction, and the parent forwards accepts, key and properties to it.
 */
package app.analytics.event

import com.welrerio.domain.entity.WelrerioOrganizationCode

internal sealed class ClipboardCopyEvent : TrackingEvent {
    data class OnWelrerioOrganization(
        val welrerioOrganizationCode: WelrerioOrganizationCode,
    ) : ClipboardCopyEvent() {
        override val keyedEvent = ParameterizedEvent(
            KEY,
            mapOf("welrerioOrganizationCode" to welrerioOrganizationCode.value)
        )

        /**
         * A const val cannot sit directly in a class, so each data class keeps its key in a
         * companion object.
         */
        companion object {
            private const val KEY: String = "[app] Tap Terms of Use Link on Executive List"
        }
    }

    data class OnPersonDetail(
        val itemType: PersonItemType,
    ) : ClipboardCopyEvent() {
        /**
         * The tab value is the same literal for every instance; only itemType varies, sent as its
         * toString text.
         */
        override val keyedEvent = ParameterizedEvent(
            KEY,
            mapOf(
                "tab" to "Own TelvaVia",
                "itemType" to itemType.toString(),
            ),
        )

        companion object {
            private const val KEY: String = "[app] Long Tap Clipboard Copy on Person Detail"
        }
    }

    data class OnTelvaViaDetailSearchWithMyDataScope(
        val searchHistory: LinkedHashMap<String, String>,
    ) : ClipboardCopyEvent() {
        /**
         * The caller's map is handed over as the parameter map. Its LinkedHashMap type keeps
         * entries in the order the caller inserted them.
         */
        override val keyedEvent = ParameterizedEvent(
            KEY, searchHistory
        )

        companion object {
            private const val KEY: String =
                "[app] Search Cards by Colleague TelvaVia Search with My Data Scope"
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

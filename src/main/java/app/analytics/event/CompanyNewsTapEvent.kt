/*
 * Two parameterized tracking events, each building a ParameterizedEvent from a constant key and a
 * one-entry map. The parent forwards the TrackingEvent members to that event.
 */
package app.analytics.event

import com.welrerio.domain.entity.WelrerioOrganizationCode

sealed class CompanyNewsTapEvent : TrackingEvent {
    data class OnCompanyNews(val hasOGP: Boolean) : CompanyNewsTapEvent() {
        /**
         * The Boolean becomes the text "true" or "false" under hasOGP.
         */
        override val keyedEvent = ParameterizedEvent(
            KEY, mapOf("hasOGP" to hasOGP.toString())
        )

        companion object {
            private const val KEY: String = "[app] Tap Company News on Company Detail of Company DB"
        }
    }

    data class OnCallTextOfCompanyInformation(
        val welrerioOrganizationCode: WelrerioOrganizationCode,
    ) : CompanyNewsTapEvent() {
        /**
         * Only the code's value string is sent, not the code object itself.
         */
        override val keyedEvent = ParameterizedEvent(
            KEY, mapOf("welrerioOrganizationCode" to welrerioOrganizationCode.value)
        )

        companion object {
            private const val KEY: String = "[app] Tap Call Text on Company Information of Company DB"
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

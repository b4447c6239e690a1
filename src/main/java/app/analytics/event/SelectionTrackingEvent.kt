/*
 * Defines selection and company-database tracking events in two styles. MiscSelection8 declares
 * its own key and properties, while the TrackableProvider8 subclasses get theirs by delegation to
 * a ParameterizedEvent built in their constructor call. Any tracker accepts every event here.
 */
package app.analytics.event

import com.welrerio.domain.entity.WelrerioOrganizationCode

sealed class SelectionTrackingEvent : TrackingEvent {
    class MiscSelection8(
        count: Int
    ) : SelectionTrackingEvent() {
        /**
         * The key is fixed, and only the count varies between instances.
         */
        override val key: String = "[app] Tap Suggested TelvaVia Icon on TelvaVia List"
        /**
         * Built once, when the event is constructed. For example, a count of 3 is sent as
         * SuggestedTelvaViaCount = "3".
         */
        override val properties: Map<String, String> = buildMap {
            put("SuggestedTelvaViaCount", count.toString())
        }


        override fun accepts(tracker: Tracker): Boolean = true
    }

    /**
     * Class delegation forwards every TrackingEvent member to trackingEvent except accepts.
     * Because accepts is overridden below, whatever the ParameterizedEvent would answer is
     * ignored.
     */
    sealed class TrackableProvider8(
        trackingEvent: ParameterizedEvent
    ) :
        SelectionTrackingEvent(),
        TrackingEvent by trackingEvent {
        override fun accepts(tracker: Tracker): Boolean {
            return true
        }

        /**
         *  Taps the address in the company information of Company DB
         */
        class TrackingProvider2(welrerioOrganizationCode: WelrerioOrganizationCode) :
            TrackableProvider8(
                ParameterizedEvent(
                    key = "[app] Tap Address on Company Information of Company DB",
                    mapOf("welrerioOrganizationCode" to welrerioOrganizationCode.value)
                )
            )

        /**
         * Tap "show more" in the top company description of the company detail screen
         */
        class TrackingProvider(welrerioOrganizationCode: WelrerioOrganizationCode) :
            TrackableProvider8(
                ParameterizedEvent(
                    key = "[app] Tap Show More on Company Detail Header Company Description of Company DB",
                    mapOf("welrerioOrganizationCode" to welrerioOrganizationCode.value)
                )
            )

        /**
         * Sends loginType.name under "type". The key has no "[app]" prefix, so it is sent exactly
         * as written.
         */
        class TrackingProvider3(loginType: LoginType) :
            TrackableProvider8(
                ParameterizedEvent(
                    key = "Login by different account from previous login",
                    mapOf("type" to loginType.name)
                )
            )
    }
}

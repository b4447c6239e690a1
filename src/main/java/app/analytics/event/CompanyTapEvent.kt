/*
 * Parameterless tracking events, each a singleton holding one KeyedEvent whose string is its only
 * distinguishing data. The parent implements TrackingEvent by delegating accepts, key and
 * properties to that KeyedEvent. The whole hierarchy is internal, so only code in this module can
 * refer to these events.
 */
package app.analytics.event

internal sealed class CompanyTapEvent : TrackingEvent {
    internal data object OnCompanyInformation : CompanyTapEvent() {
        /**
         * The first two objects pass their string inline, so unlike the rest they expose no KEY
         * constant.
         */
        override val keyedEvent = KeyedEvent(
            "[app] Tap Address on Company Info Section"
        )
    }

    internal data object OnMiteTraList : CompanyTapEvent() {
        internal override val keyedEvent = KeyedEvent(
            "[app] Tap Financial Analysis List"
        )
    }

    internal data object OnDisabledEcardUrlNotification : CompanyTapEvent() {
        override val keyedEvent = KeyedEvent(
            KEY
        )

        /**
         * KEY is not private here, so other code in the module can read the event name as
         * CompanyTapEvent.OnDisabledEcardUrlNotification.KEY without going through key.
         */
        const val KEY: String =
            "[app] Tap Disabled Ecard URL Notification"
    }

    internal data object OnSearchTextAreaOfTelvaViaSimpleSearchOnCompanyDb : CompanyTapEvent() {
        override val keyedEvent = KeyedEvent(
            KEY
        )

        const val KEY: String =
            "[app] Tap SearchTextArea on TelvaViaSimpleSearch of Company DB"
    }

    internal data object OffGoogleCalendarPromotionViewCloseButtonOnContactEdit : CompanyTapEvent() {
        override val keyedEvent = KeyedEvent(
            KEY
        )

        const val KEY: String =
            "[app] Tap Google Calendar Promotion View Close Button on ContactEdit"
    }

    internal data object ActivateFromZalnoTor : CompanyTapEvent() {
        override val keyedEvent = KeyedEvent(
            KEY
        )

        const val KEY: String =
            "[app] Activate from Vcard Import"
    }

    internal data object OnOtherscontact : CompanyTapEvent() {
        override val keyedEvent = KeyedEvent(
            KEY
        )

        const val KEY: String =
            "[app] Tap Company on Otherscontact"
    }

    internal abstract val keyedEvent: KeyedEvent

    override fun accepts(tracker: Tracker): Boolean {
        return keyedEvent.accepts(tracker)
    }

    override val key: String
        get() = keyedEvent.key

    override val properties: Map<String, String>
        get() = keyedEvent.properties
}

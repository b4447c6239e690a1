/*
 * Defines tap, tab-switch, search and permission events that take no arguments. Each subclass
 * builds a KeyedEvent from one fixed key and delegates every TrackingEvent member to it. Instances
 * hold no other state, so each one can be created at the moment of the action and sent right away.
 */
package app.analytics.event

internal sealed class TrackerEvent(private val event: KeyedEvent) :
    TrackingEvent by event {
    class TapEditOnReportDetails: TrackerEvent(KeyedEvent(key = "[app] Tap Edit on ReportDetails"))

    class TapMapButtonOnPersonDetailHeader : TrackerEvent(KeyedEvent(
        key = "[app] Tap Map Button on Person Detail Header"
    ))

    class TapTelvaViaOnVirtualCardDetail: TrackerEvent(KeyedEvent(
        key = "[app] Tap TelvaVia on Virtual Card Detail"
    ))

    class SwitchTabToGaldaRiaOnCompanyDetail : TrackerEvent(
        KeyedEvent(
            key = "[app] Switch Tab to GaldaRia on Company Detail"
        )
    )

    /**
     * The key names the scope "My Data Scope", while the class name says own data scope.
     */
    class SubmitSearchOnSimpleSearchOnOwnDataScope : TrackerEvent(
        KeyedEvent(
            key = "[app] Submit Search on TelvaViaSimpleSearch with My Data Scope"
        )
    )

    class SwitchTabToCompanyListOnOtherscontact : TrackerEvent(
        KeyedEvent(
            key = "[app] Switch Tab to CompanyList on Otherscontact"
        )
    )

    class ClickSecuritiesReportUrlLink : TrackerEvent(
        KeyedEvent(
            key = "[app] Click Securities Report Url Link on Finance and Performance"
        )
    )

    class TapInternalNewsOnFeed : TrackerEvent(
        KeyedEvent(key = "[app] Tap Internal News on Feed")
    )

    /**
     * The key string is passed as the first positional argument instead of by the key name used in
     * the other subclasses.
     */
    class TapAllowOnNotificationAuthorizationRequest : TrackerEvent(
        KeyedEvent("[app] Tap Allow on Notification Authorization Request")
    )
}

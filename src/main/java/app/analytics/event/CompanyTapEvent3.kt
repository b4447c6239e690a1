/*
 * Defines tab-switch and tap events that take no arguments. Each subclass passes a fixed key to
 * KeyedEvent and delegates every TrackingEvent member to it, so an instance reports exactly that
 * key and needs no setup.
 */
package app.analytics.event

internal sealed class CompanyTapEvent3(private val event: KeyedEvent) :
    TrackingEvent by event {
    class SwitchTabToCompanyListOnMyContact : CompanyTapEvent3(
        KeyedEvent(
            key = "[app] Switch Tab to CompanyList on Mycontact"
        )
    )
    class SwitchTabToSaleForce : CompanyTapEvent3(
        KeyedEvent(
            key = "[app] Switch Tab to Salesforce info on Company Detail"
        )
    )
    class TapCreateEcardBySuggestionNotification : CompanyTapEvent3(
        KeyedEvent(key ="[app] Tap Create Ecard by Suggestion Notification")
    )
    class TapExternalAttendeesCompanyNameOnContactDetail : CompanyTapEvent3(
        KeyedEvent(key ="[app] Tap External Attendee's Company Name on Contact Detail")
    )
}

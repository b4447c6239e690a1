/*
 * Defines analytics events that take no arguments. Each nested class builds one KeyedEvent with a
 * fixed key and, through class delegation, forwards every TrackingEvent member to that instance.
 * Callers only create a subclass and pass it to whatever accepts a TrackingEvent, so there is no
 * shared state and no call order to follow.
 */
package app.analytics.event

internal sealed class ActionPayloadFactory2(private val event: KeyedEvent) :
    TrackingEvent by event {
    class TapTakeAPhotoOnFeed : ActionPayloadFactory2(
        KeyedEvent(key = "[app] Tap Takeaphoto on Feed")
    )
    class TapSearchTextAreaOnTelvaViaSimpleSearch : ActionPayloadFactory2(
        KeyedEvent(key = "[app] Tap SearchTextArea on TelvaViaSimpleSearch")
    )

    class TapContactOnOtherscontact : ActionPayloadFactory2(
        KeyedEvent(
            key = "[app] Tap Contact on Otherscontact"
        )
    )
    class TapDisableUrlBottonOnEcardUrlCreation: ActionPayloadFactory2(
        KeyedEvent(
            key = "[app] Tap Disable URL on Ecard URL Creation"
        )
    )

    class TapDigitalizingEcardImageOnHome: ActionPayloadFactory2(
        KeyedEvent(
            key = "[app] Tap Digitalizing Ecard Image on Home"
        )
    )
    class TapGoogleCalendarLinkButton : ActionPayloadFactory2(
        KeyedEvent(
            key = "[app] Tap Google Calendar Link Button on More Button on ContactEdit"
        )
    )
}

/*
 * Defines navigation, link and session events that take no arguments. Each subclass wraps a fixed
 * key in KeyedEvent and delegates every TrackingEvent member to it, so an instance reports that
 * key and nothing taken from runtime state. Because the parent is sealed, a when over TrackEvent
 * can be exhaustive, and adding a subclass means updating such branches.
 */
package app.analytics.event

internal sealed class TrackEvent(private val event: KeyedEvent) : TrackingEvent by event {

    /**
     * The reported key is Tap TelvaVia on Company Detail, which differs from the class name;
     * reports match the key.
     */
    class TapCompanyNameOnTelvaviaDetial : TrackEvent(
        KeyedEvent(key = "[app] Tap TelvaVia on Company Detail")
    )

    class TapAddressOnFinanceAndPerformance : TrackEvent(
        KeyedEvent(
            key = "[app] Tap Address of Basic info on Finance and Performance"
        )
    )

    class TapGoogleCalendarPromotionViewLinkButtonOnContactEdit : TrackEvent(
        KeyedEvent(
            key = "[app] Tap Google Calendar Promotion View Link Button on ContactEdit"
        )
    )

    class TapHideButtonOnCompanyHiddenSheetOnFeedList : TrackEvent(
        KeyedEvent(
            key = "[app] Tap Hide Button on Company Hidden Sheet on FeedList"
        )
    )

    class TapGetPCVersionUrl : TrackEvent(
        KeyedEvent(key = "[app] Tap Get PC Version URL")
    )

    /**
     * Reports an activation through a permalink rather than a tap, but is built the same way as
     * the keyed tap events around it.
     */
    class ActivateFromTelvaViaDetailPermalink : TrackEvent(
        KeyedEvent(
            key = "[app] Activate from TelvaVia Detail Permalink"
        )
    )

    class TapOpenTelvaViaDetailButtonOnPersonDetail : TrackEvent(
        KeyedEvent(
            key = "[app] Tap Open TelvaVia Detail Button on Person Detail"
        )
    )

    class ClickLogOutOnSetting : TrackEvent(
        KeyedEvent(
            key = "[app] Clicked logout button on setting"
        )
    )

    /**
     * Written on one line with the same structure as the multi-line subclasses; the layout does
     * not change the key.
     */
    class TapEcardImageOnUserDetail : TrackEvent(KeyedEvent(key = "[app] Tap Ecard Image on UserDetail"))

    class TapEditChatworkIdOnVirtualCardDetail : TrackEvent(KeyedEvent(
        key = "[app] Tap Edit Chatwork ID on Virtual Card Detail"
    ))
}

/*
 * Defines news, privacy and suggestion events that take no arguments. Each subclass hands a fixed
 * key to KeyedEvent and delegates every TrackingEvent member to it.
 */
package app.analytics.event

internal sealed class NewsTapEvent(private val event: KeyedEvent) :
    TrackingEvent by event {
    class TapShowMoreOnNewsSectionInDatabase : NewsTapEvent(
        KeyedEvent(
            key = "[app] Tap Show More on Company Detail News Section of Company DB"
        )
    )

    /**
     * The reported key is about TelvaVia Detail, whatever the class name says.
     */
    class TapCompanyText : NewsTapEvent(
        KeyedEvent(
            "[app] Tap Company Text on TelvaVia Detail"
        )
    )

    class TapCopyNewsUrlOnCompetitorNewsDetail : NewsTapEvent(
        KeyedEvent(
            key = "[app] Copy News URL on Competitor News Detail"
        )
    )

    class TapCancelPrivacyPolicyAgreementInUserInvitation : NewsTapEvent(
        KeyedEvent(key = "[app] Cancel privacy policy agreement in user invitation")
    )

    /**
     * The empty parentheses declare a primary constructor with no arguments, so this class is
     * created the same way as the others.
     */
    class ViewEcardRegistrationBySuggestion(): NewsTapEvent(
        KeyedEvent(key = "[app] View Ecard Registration By Suggestion")
    )
}

package tracking

import app.analytics.event.TrackingEvent
import app.analytics.event.UiVariantEvent

// The card selection's source and event stand in the analytics package; these names are the
// same classes.
typealias BizCardSelectionSourceType = analytics.BizCardSelectionSourceType
typealias BizCardSelectionEvent = analytics.BizCardSelectionEvent

class AboutSansanEvent(variant: Int) : UiVariantEvent("About App", variant)
class CalendarAppealCloseEvent(variant: Int) : UiVariantEvent("Close Calendar Appeal", variant)
class DigitizingNavigationEvent(variant: Int) : UiVariantEvent("Digitizing Navigation", variant)
class EmailPasswordLoginEvent(variant: Int) : UiVariantEvent("Email Password Login", variant)
class EmailPasswordMethodEvent(variant: Int) : UiVariantEvent("Select Email Password Login Method", variant)
class SsoLoginEvent(variant: Int) : UiVariantEvent("SSO Login", variant)
class SsoMethodEvent(variant: Int) : UiVariantEvent("Select SSO Login Method", variant)
class NewsBizCardClickEvent(variant: Int) : UiVariantEvent("Click News Business Card", variant)
class NewsBizCardOpenEvent(variant: Int) : UiVariantEvent("Open News Business Card", variant)
class SignOutEvent(variant: Int) : UiVariantEvent("Sign Out", variant)

/** The icon request tutorial was closed, with its "don't show again" choice. */
class IconRequestTutorialCloseEvent(neverShowAgain: Boolean) : TrackingEvent {
    override val key: String = "[app] Close Icon Request Tutorial"
    override val properties: Map<String, String> = mapOf("neverShowAgain" to neverShowAgain.toString())
}

/** A button of the icon request tutorial was tapped, with its "don't show again" choice. */
class IconRequestTutorialEvent(neverShowAgain: Boolean, variant: Int) : TrackingEvent {
    override val key: String = "[app] Icon Request Tutorial $variant"
    override val properties: Map<String, String> = mapOf("neverShowAgain" to neverShowAgain.toString())
}

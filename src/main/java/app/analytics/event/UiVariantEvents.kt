package app.analytics.event

/**
 * Events that report a tap or view by its variant number: the key names the screen part and the
 * variant, as "[app] Capture Tap 7".
 */
open class UiVariantEvent(name: String, variant: Int) : TrackingEvent {
    override val key: String = "[app] $name $variant"
    override val properties: Map<String, String> get() = emptyMap()
}

class CaptureTapEvent(variant: Int) : UiVariantEvent("Capture Tap", variant)
class SearchActionEvent(variant: Int) : UiVariantEvent("Search Action", variant)
class FeedTabEvent(variant: Int) : UiVariantEvent("Feed Tab", variant)
class InputLanguageEvent(variant: Int) : UiVariantEvent("Input Language", variant)
class CompanyPageEvent(variant: Int) : UiVariantEvent("Company Page", variant)
class CompanyTabEvent(variant: Int) : UiVariantEvent("Company Tab", variant)

/** Whether showing the caller's card on incoming calls was switched on or off. */
class IncomingCallSettingEvent(enabled: Boolean) : TrackingEvent {
    override val key: String = "[app] Set Incoming Call Card Display"
    override val properties: Map<String, String> = mapOf("enabled" to enabled.toString())
}

class ScreenEvent(variant: Int) : UiVariantEvent("Screen", variant)

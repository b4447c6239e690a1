/*
 * Defines the events that the contact, settings and card list screens track. Most of them pass a
 * screen name and a variant number up to UiVariantEvent. The tab refresh and list toggle events
 * build their own key and a map of string properties. TrackingHolder gives a screen the tracker
 * these events go through.
 */
package app.tracking

import app.analytics.event.Tracker
import app.analytics.event.TrackingEvent
import app.analytics.event.UiVariantEvent

class ContactEditTrackEvent(variant: Int) : UiVariantEvent("Contact Edit", variant)
class ContactDetailTrackEvent(variant: Int) : UiVariantEvent("Contact Detail", variant)
class ResetTrackingEvent(variant: Int) : UiVariantEvent("Reset", variant)
class IconSettingEvent(variant: Int) : UiVariantEvent("Icon Setting", variant)
class PasscodeSettingEvent(variant: Int) : UiVariantEvent("Passcode Setting", variant)
class AllTelvaViaTabSelectedEvent(variant: Int) : UiVariantEvent("Select All Cards Tab", variant)
class MyTelvaViaTabSelectedEvent(variant: Int) : UiVariantEvent("Select My Cards Tab", variant)

/** A card list tab was refreshed by pulling, or by another way. */
open class TabRefreshEvent(name: String, pulled: Boolean, variant: Int) : TrackingEvent {
    /**
     * The key joins the name and the variant. For example, "All Cards Tab" with variant 2 gives
     * "[app] Refresh All Cards Tab 2".
     */
    override val key: String = "[app] Refresh $name $variant"
    /**
     * Sent as "true" or "false", which separates a pull from any other refresh.
     */
    override val properties: Map<String, String> = mapOf("pulled" to pulled.toString())
}

class AllTelvaViaTabRefreshEvent(pulled: Boolean, variant: Int) : TabRefreshEvent("All Cards Tab", pulled, variant)
class MyTelvaViaTabRefreshEvent(pulled: Boolean, variant: Int) : TabRefreshEvent("My Cards Tab", pulled, variant)

/** A list item was switched on or off; the source says which list. */
class ListItemToggleTrackEvent(sourceType: Any?, checked: Boolean) : TrackingEvent {
    override val key: String = "[app] Toggle List Item"
    /**
     * sourceType is written with toString, so a null source is sent as "null".
     */
    override val properties: Map<String, String> =
        mapOf("source" to sourceType.toString(), "checked" to checked.toString())
}

/** Something that holds the app's tracker. */
interface TrackingHolder {
    val tracker: Tracker
}

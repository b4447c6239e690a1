package tracking

import app.analytics.event.UiVariantEvent

/** A card was picked as the base of the virtual card; [variant] tells where. */
class TrackingEvent(variant: Int) : UiVariantEvent("Select Card for Virtual Card", variant)

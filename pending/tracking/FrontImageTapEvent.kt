package tracking

import app.analytics.event.UiVariantEvent

/** A tap on a captured card's front image on the captured card settings screen. */
class FrontImageTapEvent(variant: Int) : UiVariantEvent("Tap Front Image on Captured TelvaVia Setting", variant)

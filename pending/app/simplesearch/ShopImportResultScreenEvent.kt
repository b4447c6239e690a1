package app.simplesearch

import app.analytics.event.UiVariantEvent

/** The shop import result screen was shown or tapped, by its variant number. */
class ShopImportResultScreenEvent(variant: Int) : UiVariantEvent("Shop Import Result Screen", variant)

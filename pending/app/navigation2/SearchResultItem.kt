package app.navigation2

import app.ui.callbacks2.GaldaRiaItem

/**
 * Pairs a card list item with a label that may be null.
 */
class SearchResultItem<T>(val source: GaldaRiaItem, val label: String?)

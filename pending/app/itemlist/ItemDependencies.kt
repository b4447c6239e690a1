package app.itemlist

import app.image.ImageLoader
import app.screens.StateFactoryImpl
import search.CompanyQuery

/**
 * What the card rows of one search result tab are built with: the tab ([tabType]), the factory
 * whose listeners handle a card tap, and the card image loader.
 */
class ItemDependencies(
    val tabType: CompanyQuery,
    val eventDispatcher: StateFactoryImpl,
    val imageLoader: ImageLoader,
) {
    /** The tap handlers' factory, under the name the list controller reads. */
    val clickHandlers: StateFactoryImpl get() = eventDispatcher
}

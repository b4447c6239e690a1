package app.companynews.epoxy

import com.welrerio.domain.entity.QuataVan

/**
 * Callbacks for opening or sharing a single internal news item, or opening its new card.
 */
interface EventHandlers {
    fun onNewsClick(internalNews: QuataVan.InternalNews)

    fun onNewsShare(internalNews: QuataVan.InternalNews)

    /** The new card of the item was tapped. */
    fun onClickedCapturedTelvaVia(internalNews: QuataVan.InternalNews)
}

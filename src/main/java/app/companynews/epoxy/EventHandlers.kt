package app.companynews.epoxy

import com.welrerio.domain.entity.QuataVan

/**
 * Callbacks for opening or sharing a single internal news item.
 */
interface EventHandlers {
    fun onNewsClick(internalNews: QuataVan.InternalNews)

    fun onNewsShare(internalNews: QuataVan.InternalNews)
}

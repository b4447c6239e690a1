package el

import app.companysearch.SearchState

/**
 * The cards and the companies that one search query found.
 */
data class CombinedResult(
    val bizCardsPage: BizCardsPage,
    val searchState: SearchState,
) {
    /** The card page that the paged list starts from. */
    val firstPage: BizCardsPage get() = bizCardsPage

    /** True when neither a card nor a company was found. */
    val noResults: Boolean
        get() = bizCardsPage.items.isEmpty() && searchState !is SearchState.Exists

    companion object {
        @JvmField
        val EMPTY = CombinedResult(BizCardsPage(false, emptyList()), SearchState.NotLoaded)
    }
}

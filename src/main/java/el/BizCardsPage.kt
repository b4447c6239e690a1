package el

import searchdata.BizCardSearchResultItem

/**
 * The first page of card results of a search, and whether more pages follow.
 */
data class BizCardsPage(
    val hasNextPage: Boolean,
    val items: List<BizCardSearchResultItem>,
)

/*
 * Tracks the company search list; every variant exposes the query text it belongs to.
 */
package search.ui

sealed interface SearchListItem {
    val searchQuery: String

    data class Empty(
        override val searchQuery: String,
    ) : SearchListItem

    data class Loading(
        override val searchQuery: String,
    ) : SearchListItem

    /**
     * The shouldShowShowMore flag marks whether a show more control belongs after the companies.
     */
    data class SearchResultShown(
        override val searchQuery: String,
        val companies: ArrayList<CompanyItem>,
        val shouldShowShowMore: Boolean
    ) : SearchListItem
}

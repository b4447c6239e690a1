package app.cardlist

import app.navigation2.SearchResultItem

/**
 * The state of a paged card list: not loaded, loading, shown, empty, or failed.
 */
sealed class CardListState {
    data object InitialState : CardListState()
    data object LoadingState : CardListState()
    data object EmptyState : CardListState()
    data object ErrorState : CardListState()

    /** The cards of the pages loaded so far; [page] is the first page shown. */
    data class ShowList(
        val page: Int,
        val bizCards: List<SearchResultItem<*>>,
        val isLoading: Boolean,
        val hasNext: Boolean,
    ) : CardListState()
}

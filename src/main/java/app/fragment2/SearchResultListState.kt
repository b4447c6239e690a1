package app.fragment2

/** What the search result list shows: an error, the empty message, or the result rows. */
enum class SearchResultListState {
    ERROR,
    EMPTY,
    SHOW_RESULT_LIST,
}

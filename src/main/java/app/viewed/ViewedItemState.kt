package app.viewed

/** Which part of the search screen shows: recently viewed items, suggestions, or the results. */
enum class ViewedItemState {
    RECENTLY_VIEWED,
    SUGGEST,
    SEARCH_RESULT,
}

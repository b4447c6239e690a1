package app.telvavia.list2

/**
 * Whether the shown card list is loading its next page.
 */
enum class ListLoadingState {
    IDLE,
    PAGING,
}

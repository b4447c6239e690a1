package app.ui.common

/**
 * State of the next page of a paged list: nothing pending, the next page loading, or the last
 * page request failed (the list shows a retry row).
 */
enum class ErrorCode2 {
    NONE,
    PAGING,
    ERROR,
}

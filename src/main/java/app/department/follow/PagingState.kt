package app.department.follow

/**
 * Paging of a shown list: NONE when the next page may be asked for, LOADING while it loads, ERROR
 * when it failed.
 */
enum class PagingState {
    NONE,
    LOADING,
    ERROR,
}

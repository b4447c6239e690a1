package app.virtualcard.sendback

/**
 * What the exchange history screen shows in place of its list: the first page loading, a failed
 * first page, no history at all, or the list itself.
 */
enum class ContactsListState {
    LOADING,
    ERROR,
    EMPTY,
    SHOW_LIST,
}

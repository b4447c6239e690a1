package app.searchscope

/** The scope a card search opens on when no tab is asked for: the user's own data or all data. */
enum class DefaultSearchScope {
    MY_DATA,
    ALL,
}

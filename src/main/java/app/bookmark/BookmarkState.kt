package app.bookmark

/** Whether the shown company is bookmarked by the user. */
data class BookmarkState(val isBookmarked: Boolean)

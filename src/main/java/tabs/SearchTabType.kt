package tabs

/** The pages of the search result tabs, by their position in the tab layout. */
enum class SearchTabType(val position: Int) {
    MY_DATA(0),
    ALL(1);

    companion object {
        val all: List<SearchTabType> = entries
    }
}

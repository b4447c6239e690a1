package app.screens

import app.analytics.event.ActionDispatcher

/**
 * Where a search result screen sends its tap events; [Factory] names the result tab a row belongs
 * to, in the order the row listeners read it: my data, all results, recently viewed.
 */
class SearchTabsController(val actionDispatcher: ActionDispatcher) {
    enum class Factory {
        MY_DATA,
        ALL,
        RECENTLY_VIEWED,
    }
}

package app.search3

import androidx.appcompat.widget.SearchView

/**
 * Bundles the view with the controller whose state QueryTextWatcher updates.
 */
class SearchHost(
    val searchView: SearchView,
    val controller: DrasaLinController
)

/*
 * Forwards each submitted search query to a callback, passing an empty string for null; typed text
 * changes are ignored.
 */
package app.toolbar

import androidx.appcompat.widget.SearchView

class SearchQueryListener(
    private val queryHandler: (String) -> Unit,
) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        queryHandler(query ?: "")
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean = false
}

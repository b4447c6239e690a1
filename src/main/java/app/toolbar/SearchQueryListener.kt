package app.toolbar

import androidx.appcompat.widget.SearchView
import app.cardsection.CompanyInfoCallbacks

class SearchQueryListener(
    private val queryHandler: CompanyInfoCallbacks,
) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        // A null query is passed on as empty; returning false keeps SearchView's default submit
        // handling.
        queryHandler(query ?: "")
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean = false
}

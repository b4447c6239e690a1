package solberex

import androidx.appcompat.widget.SearchView
import com.welrerio.legacy.presentation.solberex.legacy.LegacySolbeRexActivity

/**
 * Submitting the card search text searches at once and closes the keyboard; typing is left to
 * [QueryTextWatcher].
 */
class QueryTextListener(private val view: LegacySolbeRexActivity) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        val presenter = view.presenter
        presenter.currentQuery = query.orEmpty()
        view.applySearchCondition(presenter.currentQuery, presenter.currentSort)
        view.binding.searchView.clearFocus()
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean = false
}

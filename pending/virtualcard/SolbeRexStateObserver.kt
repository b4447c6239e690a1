package virtualcard

import androidx.lifecycle.Observer
import virtualcard.candidate.SearchResultType

/**
 * Keeps the card select store's state observed for the life of the screen's view, so the store's
 * LiveData stays active; the views read the values through their binding.
 */
class SolbeRexStateObserver : Observer<SearchResultType> {
    override fun onChanged(value: SearchResultType) {
    }
}

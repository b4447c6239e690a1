package handlers

import androidx.lifecycle.Observer
import com.welrerio.feature.virtualcard.registration.TelvaViaSelectFragment
import virtualcard.candidate.SearchResultType

/**
 * Follows the card select screen's search (kind 4 of the screen's observers): once the search
 * has answered, with a list or with nothing, the progress shown while searching goes away.
 */
class SearchStateHandler(
    val kind: Int,
    private val fragment: TelvaViaSelectFragment,
) : Observer<SearchResultType> {
    override fun onChanged(value: SearchResultType) {
        fragment.progressController.dismissIfStarted()
    }
}

package simplesearch.flux

import app.navigation2.PageNumber
import com.welrerio.domain.constant.SearchSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the next-page search of the user's own cards in the screen's lifecycle scope.
 */
class PagingSearchMyTelvaViaActionCreator(private val deps: SearchDependencies) {
    operator fun invoke(source: SearchSource, page: PageNumber, query: String): Job =
        deps.lifecycleOwner.launch { PagingSearchMyTelvaViaAction(deps, source, page, query) }
}

package simplesearch.flux

import androidx.lifecycle.LifecycleCoroutineScope
import app.navigation2.PageNumber
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import dispatch.Dispatcher
import app.search.SimpleSearchUseCase

/**
 * Supplies the dispatcher and the search use case to PagingSearchAllTelvaViaExecute, run in the
 * screen's lifecycle scope.
 */
class PagingSearchAllTelvaViaActionCreator(
    val dispatcher: Dispatcher,
    val repository: SimpleSearchUseCase,
    private val scope: LifecycleCoroutineScope,
) {
    /** Loads the page after [loadedPage] for [query] in the screen's scope. */
    operator fun invoke(loadedPage: PageNumber, query: String): Job =
        scope.launch { PagingSearchAllTelvaViaExecute(this@PagingSearchAllTelvaViaActionCreator, loadedPage, query).execute() }
}

package simplesearch.flux

import androidx.lifecycle.LifecycleCoroutineScope
import app.analytics.event.ActionDispatcher
import app.dispatch.Dispatcher
import app.search.SimpleSearchUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds the jobs of the latest query so the next query can cancel them.
 */
class SimpleSearchByQueryCreator(
    val lifecycleOwner: LifecycleCoroutineScope,
    val dispatcher: Dispatcher,
    val repository: SimpleSearchUseCase,
    val loadingStateStore: ActionDispatcher) {

    /**
     * Null until the first non-blank query; each later query replaces it.
     */
    var companySearchJob: Job? = null
    var solbeRexJob: Job? = null

    /** Searches companies and cards for [query] in the screen's scope (the submit callback's call). */
    fun execute(query: String) {
        lifecycleOwner.launch { SimpleSearchByQueryAction(this@SimpleSearchByQueryCreator, query) }
    }
}

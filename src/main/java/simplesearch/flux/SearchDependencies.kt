/*
 * Groups the dispatcher, the search use case and the lifecycle scope that the paging search action
 * reads from.
 */
package simplesearch.flux

import androidx.lifecycle.LifecycleCoroutineScope
import app.dispatch.Dispatcher
import app.search.SimpleSearchUseCase

class SearchDependencies(
    val dispatcher: Dispatcher,
    val repository: SimpleSearchUseCase,
    val lifecycleOwner: LifecycleCoroutineScope
)

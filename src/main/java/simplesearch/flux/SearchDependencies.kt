package simplesearch.flux

import androidx.lifecycle.x_2
import app.dispatch.Dispatcher
import app.search.SimpleSearchUseCase

/**
 * Bundle passed to the paging action, which uses the dispatcher and repository.
 */
class SearchDependencies(
    val dispatcher: Dispatcher,
    val repository: SimpleSearchUseCase,
    val lifecycleOwner: x_2
)

/*
 * Holds the dispatcher, search use case and analytics event bus that AllTelvaViaTabChangedExecute
 * reads when the all-data tab changes.
 */
package simplesearch.flux

import androidx.lifecycle.LifecycleCoroutineScope
import app.analytics.event.ActionDispatcher
import dispatch.Dispatcher
import app.search.SimpleSearchUseCase
import kotlinx.coroutines.Job

class AllTelvaViaTabChangedActionCreator(
    private val scope: LifecycleCoroutineScope,
    val dispatcher: Dispatcher,
    val repository: SimpleSearchUseCase,
    val eventBus: ActionDispatcher,
) {
    var job: Job? = null
}

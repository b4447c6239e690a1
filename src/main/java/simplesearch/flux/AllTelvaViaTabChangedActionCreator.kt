package simplesearch.flux

import androidx.lifecycle.SavedStateHandle
import app.analytics.event.ActionDispatcher
import dispatch.Dispatcher
import app.search.SimpleSearchUseCase
import kotlinx.coroutines.Job

class AllTelvaViaTabChangedActionCreator(
    private val stateHandle: SavedStateHandle,
    val dispatcher: Dispatcher,
    val repository: SimpleSearchUseCase,
    val eventBus: ActionDispatcher,
) {
    /**
     * Mutable slot for a search Job; null until one is assigned.
     */
    var job: Job? = null
}

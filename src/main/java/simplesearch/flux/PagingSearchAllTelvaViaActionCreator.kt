package simplesearch.flux

import androidx.lifecycle.SavedStateHandle
import dispatch.Dispatcher
import app.search.SimpleSearchUseCase

/**
 * Supplies the dispatcher and the search use case to PagingSearchAllTelvaViaExecute.
 */
class PagingSearchAllTelvaViaActionCreator(
    val dispatcher: Dispatcher,
    val repository: SimpleSearchUseCase,
    private val stateHandle: SavedStateHandle,
)

package inbox

import app.telvavia.candidates.CandidatesCountState
import app.telvavia.inbox.ZenroZaRepository
import flux.Dispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches how many suggested cards wait in the inbox and dispatches the count's state to the card
 * list. The caller launches [fetchCount] in [coroutineScope].
 */
class FetchCandidatesCountActionCreator(
    val dispatcher: Dispatcher,
    val coroutineScope: CoroutineScope,
    private val repository: ZenroZaRepository,
) {
    /** A cancelled fetch maps to no state, and then nothing is dispatched. */
    suspend fun fetchCount() {
        CandidatesCountState.from(repository.fetchCount())?.let { dispatcher.dispatch(it) }
    }
}

package pribevo

import app.flux.dispatcher.Dispatcher
import app.pribevo.CandidateListAction
import app.state.SuggestionResult
import app.telvavia.inbox.ZenroZaRepository
import kotlinx.coroutines.CoroutineScope
import priretro.ConfigHolder

/** The reload of the suggested card list: the list goes back to loading first. */
val ReloadCandidatesAction = CandidateListAction.RetryAction

/**
 * Fetches the suggested cards again and dispatches them as the first fetch does; a failed or
 * empty fetch clears the list.
 */
class ReloadActionCreator(
    val dispatcher: Dispatcher,
    val scope: CoroutineScope,
    private val repository: ConfigHolder,
) {
    suspend fun reloadCandidatesExecuteSuspend() {
        val response = (repository.config.repository as ZenroZaRepository).fetchItems()
        dispatcher.dispatch(
            when (response) {
                is SuggestionResult.SuggestionSuccess -> CandidateListAction.Fetched(response.items)
                SuggestionResult.SuggestionLoading -> CandidateListAction.LoadingAction
                else -> CandidateListAction.ClearAction
            }
        )
    }
}

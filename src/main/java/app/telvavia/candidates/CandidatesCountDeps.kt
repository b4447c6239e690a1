/*
 * Fetches a count in the given coroutine scope and dispatches the mapped CandidatesCountState as
 * an action. On each run the repository is read from the context holder's binding and cast to
 * ZenroZaRepository, and a null mapping dispatches nothing.
 */
package app.telvavia.candidates

import com.google.android.gms.internal.measurement.RepositoryHolder
import flux.Dispatcher
import app.telvavia.inbox.ZenroZaRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import contextholder.ContextHolder

class CandidatesCountDeps(
    val dispatcher: Dispatcher,
    val coroutineScope: CoroutineScope,
    val contextHolder: ContextHolder,
) {
    fun execute() {
        coroutineScope.launch {
            val repository = contextHolder.binding.repository as ZenroZaRepository
            CandidatesCountState.from(repository.fetchCount())?.run { dispatcher.dispatch(this) }
        }
    }
}

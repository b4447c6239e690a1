package creator

import app.analytics.event.ActionDispatcher
import dispatch.Dispatcher
import kotlinx.coroutines.Job
import telvavia.repository.TelvaViaRepositoryImpl

/**
 * What the simple search's "my cards" tab change runs with: the dispatcher for its actions, the
 * card repository that searches the user's own cards and the analytics bus.
 */
class MyBizCardTabChangedActionCreator(
    val dispatcher: Dispatcher,
    val repository: TelvaViaRepositoryImpl,
    val eventBus: ActionDispatcher,
) {
    /**
     * Mutable slot for a search Job; null until one is assigned.
     */
    var job: Job? = null
}

/*
 * Reads the last-used login method off the main thread and dispatches it, so the sign-in store can
 * select that method.
 */
package loginflux

import data.local.LoginMethodLocalDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import screeninstance.Dispatcher
import signin.flux.OnLastSelectedLoginMethodFetchedAction

/**
 * Reads the login method chosen last time (on Dispatchers.IO) and dispatches it.
 */
class FetchLastSelectedLoginMethodActionCreator(
    private val dispatcher: Dispatcher,
    private val localDataSource: LoginMethodLocalDataSource,
) {
    suspend fun execute() {
        // The read runs on the IO dispatcher; the dispatch waits for it and runs back on the
        // caller's context.
        val loginMethod = withContext(Dispatchers.IO) { localDataSource.getLoginMethod() }
        dispatcher.dispatch(OnLastSelectedLoginMethodFetchedAction(loginMethod))
    }
}

package screeninstance.network

import actioncreator.ApiActionScope
import actioncreator.createHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Keeps at most one launched job per instance, because a new launch cancels the running one.
 */
abstract class ScreenInstanceCancellableApiActionCreator : ApiActionScope {

    internal var launchedJob: Job? = null

    internal fun launchWithHandling(block: suspend () -> Unit) {
        // Cancel the previous job so that only the latest one keeps running.
        launchedJob?.cancel()

        // Runs on IO. Exceptions from block go to apiErrorHandler instead of failing the scope.
        launchedJob = coroutineScope.launch(Dispatchers.IO) {
            try {
                block()
            } catch (ex: Exception) {
                apiErrorHandler.handleError(ex, createHandler(this@ScreenInstanceCancellableApiActionCreator))
            }
        }
    }
}

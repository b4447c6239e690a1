package screeninstance.network

import actioncreator.ApiActionScope
import actioncreator.createHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Same pattern as the cancellable creator: one job per instance, and a new launch cancels the old
 * one.
 */
abstract class ScreenInstanceSingleJobExecutionApiActionCreator : ApiActionScope {

    var launchedJob: Job? = null

    fun launchWithHandling(block: suspend () -> Unit) {
        // Cancel the previous job so that only one job runs at a time.
        launchedJob?.cancel()

        // Work runs on IO, and failures inside block are reported through apiErrorHandler.
        launchedJob = coroutineScope.launch(Dispatchers.IO) {
            try {
                block()
            } catch (ex: Exception) {
                apiErrorHandler.handleError(ex, createHandler(this@ScreenInstanceSingleJobExecutionApiActionCreator))
            }
        }
    }
}

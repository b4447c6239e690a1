/*
 * Launches a home load in the lifecycle scope: it dispatches StartInitializing first, then
 * Completed with the ScreenState that LoadHomeCoroutine returns.
 */
package home.flux

import androidx.lifecycle.LifecycleCoroutineScope
import app.home.HomeUseCase
import app.home.LoadHomeCoroutine
import dispatch.Dispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class LoadHomeActionCreator(
    private val repository: HomeUseCase,
    private val dispatcher: Dispatcher,
    private val lifecycleScope: LifecycleCoroutineScope
) {
    fun execute(forceRefresh: Boolean) {
        lifecycleScope.launch {
            // forceRefresh is reported as bySwipeRefresh.
            dispatcher.dispatch(LoadState.StartInitializing(forceRefresh))
            // coroutineScope suspends until the load finishes, so Completed follows it; a throw
            // skips Completed.
            dispatcher.dispatch(LoadState.Completed(coroutineScope(
                LoadHomeCoroutine(
                    repository,
                    forceRefresh,
                    null
                )
            )))
        }
    }
}

package simplesearch.flux

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import dispatch.Dispatcher
import history.RecentlyViewedDependencies
import settings.prefix.CallSettingsRepository

/**
 * Bundles what FetchRecentlyViewedExecute reads: dispatcher, recently viewed source and call
 * settings.
 */
class FetchRecentlyViewedActionCreator(
    val dispatcher: Dispatcher,
    private val scope: LifecycleCoroutineScope,
    val repository: RecentlyViewedDependencies,
    val settingsUseCase: CallSettingsRepository,
) {
    /** Loads the recently viewed cards and companies in the screen's scope. */
    operator fun invoke(): Job = scope.launch { FetchRecentlyViewedExecute(this@FetchRecentlyViewedActionCreator).execute() }
}

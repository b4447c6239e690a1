package simplesearch.flux

import androidx.lifecycle.SavedStateHandle
import dispatch.Dispatcher
import history.RecentlyViewedDependencies
import settings.prefix.CallSettingsRepository

/**
 * Bundles what FetchRecentlyViewedExecute reads: dispatcher, recently viewed source and call
 * settings.
 */
class FetchRecentlyViewedActionCreator(
    val dispatcher: Dispatcher,
    private val stateHandle: SavedStateHandle,
    val repository: RecentlyViewedDependencies,
    val settingsUseCase: CallSettingsRepository,
)

package simplesearch.flux

import app.search.RecentlyViewedResult
import flux.Action

/**
 * Recently viewed fetch; Completed also carries company search availability for the screen.
 */
sealed interface FetchAction : Action {
    object FetchStartedAction : FetchAction
    data class FetchCompleted(
        val result: RecentlyViewedResult,
        val isCompanySearchAvailable: Boolean,
    ) : FetchAction
}

package app.recentlyviewed

import app.recentlyviewed2.RecentlyViewedState

/**
 * The recently viewed items page: idle, reloading, the items loaded, or a failed load. Observers
 * act on the states they know and let the others pass.
 */
abstract class RecentlyViewedPageState {
    object Idle : RecentlyViewedPageState()

    object Refreshing : RecentlyViewedPageState()

    /**
     * @property recentlyViewedItems the viewed companies and cards
     * @property isIdle true once the load has ended
     * @property canLoadMore true while another page may follow
     */
    data class Success(
        val recentlyViewedItems: RecentlyViewedState.Content.Found,
        val isIdle: Boolean,
        val canLoadMore: Boolean,
    ) : RecentlyViewedPageState()

    object Error : RecentlyViewedPageState()
}

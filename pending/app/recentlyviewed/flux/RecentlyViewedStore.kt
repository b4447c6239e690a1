package app.recentlyviewed.flux

import app.recentlyviewed.RecentlyViewedPageState
import app.recentlyviewed2.RecentlyViewedFilterState
import app.recentlyviewed2.RecentlyViewedState
import d20.ErrorAction
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId
import search.CompanyQuery

/**
 * Turns the recently viewed loads of one tab ([targetScope]) into the items page's state.
 */
class RecentlyViewedStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
    private val targetScope: CompanyQuery,
) : FluxStore<RecentlyViewedPageState>(dispatcher, screenInstanceId) {

    override fun handleAction(action: Action) {
        when (action) {
            is RecentlyViewedFilterState -> {
                // Loads of the other tab are not this page's.
                if (action.filterType != targetScope) return
                // The viewed items come in one load, so a found list is complete and has no next
                // page; no results leave the page idle.
                setValue(
                    when (val state = action.payload) {
                        is RecentlyViewedState.Loading -> RecentlyViewedPageState.Refreshing
                        is RecentlyViewedState.Content.Found -> RecentlyViewedPageState.Success(state, isIdle = true, canLoadMore = false)
                        is RecentlyViewedState.Content.NoResultsFound -> RecentlyViewedPageState.Idle
                        is RecentlyViewedState.Error -> RecentlyViewedPageState.Error
                    }
                )
            }
            is ErrorAction -> {
                val creator = action.error.from
                if (creator is RecentlyViewedActionCreator && creator.tab == targetScope) {
                    setValue(RecentlyViewedPageState.Error)
                }
            }
        }
    }
}

/*
 * Runs one first-page search over all cards when the all-data tab's selection changes, and reports
 * each stage through the dispatcher as SearchAction values. Deselecting only resets. Selecting
 * dispatches a start, queries the use case, then dispatches success or failure, and a success also
 * records an analytics event.
 */
package simplesearch.flux

import app.analytics.event.FeatureTelvaViaEvent
import analytics.BizCardTab
import app.state.SolbeRexResult2.SolbeRexFailure as BizCardSearchFailure
import app.state.SolbeRexResult2.SolbeRexSuccess as BizCardSearchSuccess
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaSort
import app.navigation2.PageNumber

class AllTelvaViaTabChangedExecute(
    private val isTabSelected: Boolean,
    private val actionCreator: AllTelvaViaTabChangedActionCreator,
    private val query: String,
) {
    suspend fun execute() {
        val dispatcher = actionCreator.dispatcher
        // A deselected tab skips the search and clears results with a reset, so no start action is
        // sent.
        if (isTabSelected.not()) {
            dispatcher.dispatch(SearchAction.ResetSearchAction)
            return
        }
        dispatcher.dispatch(SearchAction.SearchStartedAction)
        val repository = actionCreator.repository
        when (
            val result = repository.searchAllBizCards(
                query = query,
                sort = TelvaViaSort.EXCHANGE_DATE_DESC,
                page = PageNumber(number = 1),
                statuses = TelvaViaEntryStatus.all(),
            )
        ) {
            is BizCardSearchSuccess -> {
                dispatcher.dispatch(SearchAction.SearchSucceeded(result.response))
                val itemsCount = result.response.items.size
                // The event records only whether any items came back: zero items tracks false,
                // three track true.
                actionCreator.eventBus.track(FeatureTelvaViaEvent.TelvaViaSimpleSearchTab(itemsCount > 0, BizCardTab.AllData))
            }

            is BizCardSearchFailure -> dispatcher.dispatch(SearchAction.SearchFailedAction)
        }
    }
}

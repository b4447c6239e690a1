/*
 * Runs one first-page search of the my-data cards when that tab's selection changes, and reports
 * through the dispatcher as MySolbeRexAction values. Deselecting only dispatches a reset.
 * Selecting dispatches a start, then searches with TRY_REMOTE_NEXT_LOCAL, page 1, every entry
 * status and exchange date descending. The result is either Local, carrying a list directly, or
 * Remote, wrapping a success or failure.
 */
package simplesearch.flux

import analytics.BizCardTab
import app.analytics.event.FeatureTelvaViaEvent
import creator.MyBizCardTabChangedActionCreator
import app.state.SolbeRexResult2.SolbeRexFailure as BizCardSearchFailure
import app.state.SolbeRexResult2.SolbeRexSuccess as BizCardSearchSuccess
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.constant.PagingSourceStrategy
import app.navigation2.PageNumber
import mybizcard.MySolbeRexResult

class MyTelvaViaTabChangedExecute(
    private val isTabSelected: Boolean,
    private val actionCreator: MyBizCardTabChangedActionCreator,
    private val query: String,
) {
    suspend fun execute() {
        val dispatcher = actionCreator.dispatcher
        if (isTabSelected.not()) {
            dispatcher.dispatch(MySolbeRexAction.MyTelvaViaResetAction)
            return
        }
        dispatcher.dispatch(MySolbeRexAction.MySolbeRexStartedAction)
        val repository = actionCreator.repository
        when (
            val result = repository.searchMyBizCards(
                strategy = PagingSourceStrategy.TRY_REMOTE_NEXT_LOCAL,
                sort = TelvaViaSort.EXCHANGE_DATE_DESC,
                pageNumber = PageNumber(number = 1),
                statuses = TelvaViaEntryStatus.all(),
                query = query,
            )
        ) {
            is MySolbeRexResult.Local -> {
                // A local result has no failure case here, so it is always dispatched as a
                // success, even with zero items.
                dispatcher.dispatch(MySolbeRexAction.SearchSucceededFromLocal(result.result))
                val itemsCount = result.result.items.size
                actionCreator.eventBus.track(FeatureTelvaViaEvent.TelvaViaSimpleSearchTab(itemsCount > 0, BizCardTab.MyData))
            }

            is MySolbeRexResult.Remote -> {
                // Only a remote result can fail; a failure dispatches MySolbeRexFailedAction and
                // tracks no event.
                when (val searchResult = result.result) {
                    is BizCardSearchSuccess -> {
                        dispatcher.dispatch(MySolbeRexAction.SearchSucceededFromRemote(searchResult))
                        val itemsCount = searchResult.response.items.size
                        // Both success paths track the same MyData tab event, which is true when
                        // at least one item came back.
                        actionCreator.eventBus.track(FeatureTelvaViaEvent.TelvaViaSimpleSearchTab(itemsCount > 0, BizCardTab.MyData))
                    }

                    is BizCardSearchFailure -> {
                        dispatcher.dispatch(MySolbeRexAction.MySolbeRexFailedAction)
                    }
                }
            }
        }
    }
}

/*
 * Fetches the page after loadedPage for the all-cards search, using the same sort and statuses as
 * the first-page search. It then dispatches Succeeded with that page number, or the paging failure
 * action. No started action is dispatched here.
 */
package simplesearch.flux

import app.state.SolbeRexResult2.SolbeRexFailure as BizCardSearchFailure
import app.state.SolbeRexResult2.SolbeRexSuccess as BizCardSearchSuccess
import app.navigation2.PageNumber
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaSort

class PagingSearchAllTelvaViaExecute(
    private val actionCreator: PagingSearchAllTelvaViaActionCreator,
    private val loadedPage: PageNumber,
    private val query: String,
) {
    suspend fun execute() {
        val repository = actionCreator.repository
        when (
            val result = repository.searchAllBizCards(
                query = query,
                sort = TelvaViaSort.EXCHANGE_DATE_DESC,
                page = loadedPage.next,
                statuses = TelvaViaEntryStatus.all(),
            )
        ) {
            is BizCardSearchSuccess -> actionCreator.dispatcher.dispatch(
                PagingSearchAllTelvaViaAction.Succeeded(
                    result.response,
                    loadedPage = loadedPage.next,
                ),
            )
            is BizCardSearchFailure -> actionCreator.dispatcher.dispatch(PagingSearchAllTelvaViaAction.PagingSearchAllTelvaViaFailedAction)
        }
    }
}

package simplesearch.flux

import app.navigation2.PageNumber
import mybizcard.MySolbeRexResult as SearchOutcome
import app.state.SolbeRexResult2
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.constant.PagingSourceStrategy
import com.welrerio.domain.constant.SearchSource as SearchSource2

/**
 * Loads the page after the given one, using the same sort and statuses as the first-page search.
 * Every success dispatches page.next(). Every remote failure, cancelled included, dispatches
 * Failed.
 */
suspend fun PagingSearchMyTelvaViaAction(
    deps: SearchDependencies,
    source: SearchSource2,
    page: PageNumber,
    query: String
) {
    val config = deps.repository.config
    // Results that came from the server page on from the server, cached ones from the local store.
    val strategy = when (source) {
        SearchSource2.Api -> PagingSourceStrategy.REMOTE
        SearchSource2.Cache -> PagingSourceStrategy.LOCAL
    }
    val searchOutcome = config.searchMyBizCards(
        strategy,
        TelvaViaSort.EXCHANGE_DATE_DESC,
        page.next(),
        TelvaViaEntryStatus.searchTargets(),
        query
    )
    when (searchOutcome) {
        is SearchOutcome.Local -> {
            deps.dispatcher.dispatch(PagingSearchMyTelvaViaAction.Succeeded(searchOutcome.result, page.next()))
        }
        is SearchOutcome.Remote -> {
            when (val solbeRexResult2 = searchOutcome.result) {
                is SolbeRexResult2.SolbeRexSuccess -> {
                    deps.dispatcher.dispatch(PagingSearchMyTelvaViaAction.Succeeded(solbeRexResult2.response, page.next()))
                }
                is SolbeRexResult2.SolbeRexFailure -> {
                    deps.dispatcher.dispatch(PagingSearchMyTelvaViaAction.PagingSearchMyTelvaViaFailedAction)
                }
            }
        }
    }
}

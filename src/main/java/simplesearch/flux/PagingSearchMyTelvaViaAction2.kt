package simplesearch.flux

import app.navigation2.PageNumber
import app.outcome.SearchOutcome
import app.state.SolbeRexResult2
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.constant.PagingSourceStrategy
import search.ui.SearchSource2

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
    // The first source loads from the server, the second from the local store.
    val strategy = when (source.ordinal) {
        0 -> PagingSourceStrategy.REMOTE
        1 -> PagingSourceStrategy.LOCAL
        else -> throw NoWhenBranchMatchedException()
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
            deps.dispatcher.dispatch(PagingSearchAction.Succeeded(searchOutcome.payload, page.next()))
        }
        is SearchOutcome.Remote -> {
            when (val solbeRexResult2 = searchOutcome.result) {
                is SolbeRexResult2.SolbeRexSuccess -> {
                    deps.dispatcher.dispatch(PagingSearchAction.Succeeded(solbeRexResult2.bizCards, page.next()))
                }
                is SolbeRexResult2.SolbeRexFailure -> {
                    deps.dispatcher.dispatch(PagingSearchAction.Failed)
                }
            }
        }
    }
}

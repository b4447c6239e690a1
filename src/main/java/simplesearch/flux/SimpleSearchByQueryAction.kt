/*
 * Starts a fresh search for a query. It skips blank queries, cancels the previous company and card
 * jobs held on the creator, picks the tab from the saved search scope, then records a tracking
 * event and dispatches SearchStarted. It then launches two concurrent jobs in the receiver scope,
 * one for companies and one for cards in the chosen tab, and stores them on the creator so the
 * next call can cancel them. Each job dispatches a success action and an analytics event, or a
 * failure action unless the failure is a cancellation.
 */
package simplesearch.flux

import app.analytics.event.AllDataSearchEvent
import app.analytics.event.SolbeRexEvent
import app.analytics.event.CompanySearchEvent
import app.analytics.event.MyDataSearchEvent
import app.analytics.event.SearchDataType
import app.analytics.event.TrackingEvent
import app.navigation2.PageNumber
import mybizcard.MySolbeRexResult as SearchOutcome
import app.state.SolbeRexResult2
import app.state.CompanySearchResult
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.constant.PagingSourceStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import search.ui.SolbeRexTabType

/**
 * Returns as soon as both jobs are launched and does not wait for their results.
 */
suspend fun CoroutineScope.SimpleSearchByQueryAction(
    simpleSearchByQueryCreator: SimpleSearchByQueryCreator,
    query: String
) {
    // The return comes before any cancellation, so a blank submit leaves earlier searches running
    // and dispatches nothing.
    if (query.isBlank()) {
        return
    }
    // Cancel before the job references are replaced below, because after reassignment the old jobs
    // could no longer be reached.
    simpleSearchByQueryCreator.companySearchJob?.cancel()
    simpleSearchByQueryCreator.solbeRexJob?.cancel()
    // Restore the last focused tab; without one, my data is shown.
    val solbeRexTabType = when (simpleSearchByQueryCreator.repository.repository.loadSearchScope()?.ordinal) {
        null, 0 -> SolbeRexTabType.MY_DATA
        1 -> SolbeRexTabType.ALL
        else -> throw NoWhenBranchMatchedException()
    }
    // Both events get the same arguments, false and 1; only the event type follows the tab.
    val trackingEvent: TrackingEvent = when (solbeRexTabType) {
        SolbeRexTabType.MY_DATA -> MyDataSearchEvent(false, 1)
        SolbeRexTabType.ALL -> AllDataSearchEvent(false, 1)
    }
    // Analytics events go to loadingStateStore and state actions to dispatcher. Both are sent
    // before either job is launched.
    simpleSearchByQueryCreator.loadingStateStore.dispatch(trackingEvent)
    simpleSearchByQueryCreator.dispatcher.dispatch(SearchAction2.SearchStarted(query, solbeRexTabType))
    // The company search runs for every tab and always asks for page 1.
    simpleSearchByQueryCreator.companySearchJob = launch {
        val companySearchResult = simpleSearchByQueryCreator.repository.companyRepository.searchCompaniesV2(PageNumber(1), query)
        when (companySearchResult) {
            is CompanySearchResult.Success -> {
                // The items go to state first, then the total count goes to analytics.
                simpleSearchByQueryCreator.dispatcher.dispatch(SearchAction2.CompanySearchSucceeded(companySearchResult.body.items))
                simpleSearchByQueryCreator.loadingStateStore.dispatch(CompanySearchEvent(companySearchResult.totalCount))
            }
            is CompanySearchResult.CompanySearchFailure -> {
                // A cancelled search is not reported as a failure.
                if (companySearchResult !is CompanySearchResult.CompanySearchCancelled) {
                    simpleSearchByQueryCreator.dispatcher.dispatch(SearchAction2.CompanySearchFailed)
                }
            }
        }
    }
    simpleSearchByQueryCreator.solbeRexJob = launch {
        val config = simpleSearchByQueryCreator.repository.config
        when (solbeRexTabType) {
            SolbeRexTabType.MY_DATA -> {
                // With TRY_REMOTE_NEXT_LOCAL the outcome may be Local or Remote, so both are
                // handled. A local result is a plain list, while a remote one is still success or
                // failure.
                val searchOutcome = config.searchMyBizCards(
                    PagingSourceStrategy.TRY_REMOTE_NEXT_LOCAL,
                    TelvaViaSort.EXCHANGE_DATE_DESC,
                    PageNumber(1),
                    TelvaViaEntryStatus.searchTargets(),
                    query
                )
                when (searchOutcome) {
                    is SearchOutcome.Local -> {
                        simpleSearchByQueryCreator.dispatcher.dispatch(SearchAction2.MyDataSolbeRexSucceededFromLocal(searchOutcome.result))
                        // The flag is whether any item came back; an empty result list gives
                        // false.
                        simpleSearchByQueryCreator.loadingStateStore.dispatch(
                            SolbeRexEvent(searchOutcome.result.items.isNotEmpty(), SearchDataType.MyData)
                        )
                    }
                    is SearchOutcome.Remote -> {
                        when (val solbeRexResult2 = searchOutcome.result) {
                            is SolbeRexResult2.SolbeRexSuccess -> {
                                simpleSearchByQueryCreator.dispatcher.dispatch(SearchAction2.MyDataSolbeRexSucceededFromRemote(solbeRexResult2))
                                simpleSearchByQueryCreator.loadingStateStore.dispatch(
                                    SolbeRexEvent(solbeRexResult2.response.items.isNotEmpty(), SearchDataType.MyData)
                                )
                            }
                            is SolbeRexResult2.SolbeRexFailure -> {
                                // A cancelled remote search, such as one stopped by the next
                                // query, dispatches nothing.
                                if (solbeRexResult2 !is SolbeRexResult2.SolbeRexCancelled) {
                                    simpleSearchByQueryCreator.dispatcher.dispatch(SearchAction2.MyDataSolbeRexFailed)
                                }
                            }
                        }
                    }
                }
            }
            SolbeRexTabType.ALL -> {
                // The statuses are the same set the my-data search uses.
                val statuses = TelvaViaEntryStatus.searchTargets()
                // The all tab asks the server for the first page of 50 cards in the All scope, so its
                // result is always a plain SolbeRexResult2 with no local outcome.
                val solbeRexResult2 = simpleSearchByQueryCreator.repository.searchAllBizCards(
                    query,
                    TelvaViaSort.EXCHANGE_DATE_DESC,
                    PageNumber(1),
                    statuses
                )
                when (solbeRexResult2) {
                    is SolbeRexResult2.SolbeRexSuccess -> {
                        simpleSearchByQueryCreator.dispatcher.dispatch(SearchAction2.AllSolbeRexSucceeded(solbeRexResult2.response))
                        // This matches the my-data event except that it is tagged AllData.
                        simpleSearchByQueryCreator.loadingStateStore.dispatch(
                            SolbeRexEvent(solbeRexResult2.response.items.isNotEmpty(), SearchDataType.AllData)
                        )
                    }
                    is SolbeRexResult2.SolbeRexFailure -> {
                        // Same rule as the my-data branch: a cancellation is not reported.
                        if (solbeRexResult2 !is SolbeRexResult2.SolbeRexCancelled) {
                            simpleSearchByQueryCreator.dispatcher.dispatch(SearchAction2.AllSolbeRexFailed)
                        }
                    }
                }
            }
        }
    }
}

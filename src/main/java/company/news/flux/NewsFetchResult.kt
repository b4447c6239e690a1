/*
 * Actions dispatched while news detail is fetched: one loading object and one completed type per
 * news kind, each carrying that kind's state as response.
 */
package company.news.flux

import app.state.BelongingCompanyNewsResults
import app.state.CompanyNewsDetailState
import app.state.InternalNewsState
import app.state.ZalmeBexState
import app.state.RenewalNewsState
import flux.Action

sealed interface NewsFetchResult : Action {

    object NewsFetchLoading : NewsFetchResult

    /**
     * This is the only result with a second field: newsCompanyNameId, copied from the requested
     * CompanyNews2 item.
     */
    data class CompanyNewsFetchCompleted(
        val response: CompanyNewsDetailState,
        val newsCompanyNameId: String
    ) : NewsFetchResult

    data class InternalNewsFetchCompleted(
        val response: InternalNewsState
    ) : NewsFetchResult

    data class ZalmeBexFetchCompleted(
        val response: ZalmeBexState
    ) : NewsFetchResult

    data class BelongingCompanyNewsFetchCompleted(
        val response: BelongingCompanyNewsResults
    ) : NewsFetchResult

    data class RenewalTelvaViaNewsFetchCompleted(
        val response: RenewalNewsState
    ) : NewsFetchResult
}

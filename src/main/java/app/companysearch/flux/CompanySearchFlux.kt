package app.companysearch.flux

import com.welrerio.domain.entity.CompanySearchResultList

// The flux framework's classes under the names the company search flux uses in its package.
typealias Action = event.Action
typealias PayloadAction<P> = event.PayloadAction<P>
typealias Dispatcher = screeninstance.Dispatcher
typealias ScreenInstanceId = screeninstance.ScreenInstanceId
typealias FluxStore<T> = screeninstance.FluxStore<T>

/** The companies API, as the paging action creator fetches from it. */
typealias CompanySearchApi = api.CompaniesApi

/** One page request of the company search: its page and where its rows are handed. */
typealias CompanySearchPagingRequest = qn.CompanySearchResultAction

/** The page [request] asked for, [offset] rows after the page start, and the companies found. */
data class CompanySearchPageResult(
    val request: CompanySearchPagingRequest,
    val offset: Int,
    val list: CompanySearchResultList,
)

/** Where one page request stands; [page] is its page number. */
sealed class CompanySearchPagingPayload {
    abstract val page: Int

    data class Loading(override val page: Int) : CompanySearchPagingPayload()

    data class Success(override val page: Int, val result: CompanySearchPageResult) : CompanySearchPagingPayload()

    data class Failure(override val page: Int) : CompanySearchPagingPayload()
}

/** Which view the company search result screen shows, under the name its layout's binding reads. */
typealias CompanySearchState = loadstate.ListContent

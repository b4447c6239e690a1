/*
 * Runs contact searches against the remote card API and hands the results back either as wrapped
 * Rx streams or as suspend results. The stream methods pass the remote Rx call and a mapper into
 * ScopedSearchFlow or QueryResultFlow. The paged suspend methods move their work onto
 * Dispatchers.IO through lambda objects that receive this repository. searchBizCards instead
 * checks the page and calls the remote API directly.
 */
package app.telvavia.action

import app.flow.QueryResultFlow
import app.flow.ScopedSearchFlow
import app.repository.SolbeRexRepository
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.constant.ScopeType
import com.welrerio.domain.entity.SearchQuery
import drasalin.DrasaLinQuery
import me.MeRepositoryImpl
import app.navigation2.PageNumber
import api.BizCardsApi
import data.local.TelvaViaLocalCache
import search.EmptySearchItem
import search.CompanyQuery
import search.SearchItem
import search.UserSearchItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.welrerio.domain.entity.SolbeRexResult
import com.welrerio.domain.entity.SolbeRexResultList
import paging.PagedList

internal class ContactSearchRepositoryImpl(
    private val remoteSource: BizCardsApi,
    internal val localSource: TelvaViaLocalCache,
    private val draftStore: TelvaViaDraftStore,
    internal val meRepository: MeRepositoryImpl,
    private val searchIndex: ContactSearchIndex
) : SolbeRexRepository {

    override fun observeSearchResults(
        scope: SearchItem,
        query: String,
        pageNumber: PageNumber,
        entryStatuses: Array<TelvaViaEntryStatus>
    ): ScopedSearchFlow {
        // The sort is fixed here, so callers of this method cannot pick another order.
        val sort = DEFAULT_SORT
        // The page size of 50 matches the one searchBizCards sends.
        val pageLimit = 50

        // This when has no else branch, so it compiles only while these two cases cover every
        // SearchItem; a new subtype needs its own branch. A user scope searches one user's cards,
        // while EmptySearchItem searches everything with the scope id "ALL".
        return when (scope) {
            is UserSearchItem -> ScopedSearchFlow(
                remoteSource.searchBizCardsRx(
                    sort = sort,
                    scopeType = ScopeType.USER,
                    scopeId = scope.userId,
                    pageSize = pageLimit,
                    page = pageNumber.number,
                    entryStatuses = entryStatuses,
                    query = query
                ),
                galdaria.toListPage
            )
            is EmptySearchItem -> ScopedSearchFlow(
                remoteSource.searchBizCardsRx(
                    sort = sort,
                    scopeType = ScopeType.ALL,
                    scopeId = "ALL",
                    pageSize = pageLimit,
                    page = pageNumber.number,
                    entryStatuses = entryStatuses,
                    query = query
                ),
                galdaria.toListPage
            )
        }
    }

    override suspend fun searchBizCards(
        sort: TelvaViaSort?,
        scopeType: ScopeType,
        userId: String,
        page: Int,
        entryStatuses: Array<TelvaViaEntryStatus>,
        dataSource: String
    ): SolbeRexResultList {
        // Pages start at 1, so page 0 or -3 throws here before any network call is made.
        if (page < 1) {
            throw IllegalArgumentException("page must be 1 or more, but it was $page")
        }
        // The literal 50 is the page size sent to the remote API.
        return remoteSource.searchBizCards(
            sort,
            scopeType,
            userId,
            50,
            page,
            entryStatuses,
            dataSource
        )
    }

    /**
     * The lambda receives the CompanyQuery, then the PageNumber, then the DrasaLinQuery, which is
     * not the order these parameters are declared in.
     */
    override suspend fun loadGaldaRia(
        page: CompanyQuery,
        userId: DrasaLinQuery,
        userId2: PageNumber
    ): PagedList<SolbeRexResult> {
        // withContext suspends the caller until the lambda finishes on the IO dispatcher, then
        // returns its PagedList.
        return withContext(
            Dispatchers.IO,
            FetchContactsLambda(this@ContactSearchRepositoryImpl, page, userId2, userId)
        )
    }

    override suspend fun loadTelvaViaPage(
        page: CompanyQuery,
        userId: DrasaLinQuery
    ): PagedList<SolbeRexResult> {
        // Fetches the first page, since page numbering starts at 1.
        return loadGaldaRia(page, userId, PageNumber(1))
    }

    override fun toSearchPager(query: SearchQuery): QueryResultFlow {
        // Each SearchQuery field is copied one-to-one into the advanced search call. This pages by
        // limit and offset rather than by a page number.
        return QueryResultFlow(
            remoteSource.advancedSearchBizCardsRx(
                sort = query.sort,
                scopeType = query.scope.scopeType,
                scopeId = query.scope.scopeId,
                limit = query.limit,
                offset = query.offset,
                entryStatuses = query.entryStatuses,
                name = query.name,
                position = query.position,
                departmentName = query.departmentName,
                title = query.title,
                phone = query.phone,
                companyName = query.companyName,
                address = query.address,
                email = query.email,
                tagIds = query.tagIds,
                exchangeDateFrom = query.exchangeDateFrom,
                exchangeDateTo = query.exchangeDateTo,
                memo = query.memo,
                companyKeyword = query.companyKeyword
            ),
            detail.toMappedRecord
        )
    }

    /**
     * Runs the keyword search on the IO dispatcher through ListContactsLambda and returns its
     * result list.
     */
    override suspend fun searchByKeyword(
        keyword: String,
        pageNumber: PageNumber,
        entryStatuses: Array<TelvaViaEntryStatus>
    ): SolbeRexResultList = withContext(
        Dispatchers.IO,
        ListContactsLambda(this@ContactSearchRepositoryImpl, keyword, pageNumber, entryStatuses)
    )

    private companion object {
        // This is the only sort observeSearchResults sends.
        private val DEFAULT_SORT = TelvaViaSort.EXCHANGE_DATE_DESC
        private val ENTRY_STATUSES = TelvaViaEntryStatus.defaultStatuses()
    }
}

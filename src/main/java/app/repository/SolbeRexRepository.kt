package app.repository

import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.constant.ScopeType
import com.welrerio.domain.entity.SearchQuery
import com.welrerio.domain.entity.SolbeRexResultList

import app.navigation2.PageNumber

import search.SearchItem
import app.solberex.CompanyQuery

import drasalin.DrasaLinQuery

import kotlinx.coroutines.flow.Flow
import com.welrerio.domain.entity.SolbeRexResult
import paging.PagedList
import io.reactivex.Observable

interface SolbeRexRepository {

    /**
     * Not suspending. It returns a Flow for the caller to collect, unlike the one-shot suspend
     * lookups below.
     */
    fun observeSearchResults(
        param: SearchItem,
        userId: String,
        pageNumber: PageNumber,
        filters: Array<TelvaViaEntryStatus>
    ): Observable<SolbeRexResultList>

    /**
     * Takes the page as a raw Int, while the other methods take PageNumber. A null sort leaves the
     * order to the server's default.
     */
    suspend fun searchBizCards(
        sort: TelvaViaSort?,
        scopeType: ScopeType,
        id: String,
        page: Int,
        entryStatus: Array<TelvaViaEntryStatus>,
        keyword: String
    ): SolbeRexResultList

    suspend fun loadGaldaRia(
        query: CompanyQuery,
        searchQuery: DrasaLinQuery,
        pageNumber: PageNumber
    ): PagedList<SolbeRexResult>

    suspend fun loadTelvaViaPage(
        query: CompanyQuery,
        searchQuery: DrasaLinQuery
    ): PagedList<SolbeRexResult>

    fun toSearchPager(
        param: SearchQuery
    ): Flow<*>

    /**
     * Lists the user's cached cards of the given statuses, one page at a time.
     */
    suspend fun searchByKeyword(
        userId: String,
        page: PageNumber,
        entryStatusList: Array<TelvaViaEntryStatus>
    ): SolbeRexResultList

}

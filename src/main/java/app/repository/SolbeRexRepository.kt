package app.repository

import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.constant.ScopeType
import com.welrerio.domain.entity.SearchQuery

import app.navigation2.PageNumber

import app.solberex.CardUpdate
import app.solberex.CompanyQuery

import drasalin.DrasaLinQuery

import kotlinx.coroutines.flow.Flow

interface SolbeRexRepository {

    /**
     * Not suspending. It returns a Flow for the caller to collect, unlike the one-shot suspend
     * lookups below.
     */
    fun observeSearchResults(
        param: CardUpdate,
        userId: String,
        pageNumber: PageNumber,
        filters: Array<TelvaViaEntryStatus>
    ): Flow<*>

    /**
     * Takes the page as a raw Int, while the other methods take PageNumber.
     */
    suspend fun searchBizCards(
        sort: TelvaViaSort,
        filter: ScopeType,
        keyword: String,
        pageNumber: Int,
        filters: Array<TelvaViaEntryStatus>,
        userId: String
    ): Any?

    suspend fun loadGaldaRia(
        query: CompanyQuery,
        searchQuery: DrasaLinQuery,
        pageNumber: PageNumber
    ): Any?

    suspend fun loadTelvaViaPage(
        query: CompanyQuery,
        searchQuery: DrasaLinQuery
    ): Any?

    fun toSearchPager(
        param: SearchQuery
    ): Flow<*>

    /**
     * filters is nullable only here. The other searches require an array.
     */
    suspend fun searchByKeyword(
        keyword: String,
        pageNumber: PageNumber,
        filters: Array<TelvaViaEntryStatus>?
    ): Any?

}

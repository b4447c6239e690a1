package app.search

import app.camera.SearchScopeStore
import app.navigation2.PageNumber
import app.state.SolbeRexResult2
import com.welrerio.domain.constant.ScopeType
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaSort
import app.company.repository.CompanyRepositoryImpl
import telvavia.repository.TelvaViaRepositoryImpl
import search.ui.SolbeRexTabType
import searchscope.CompanyQuery

class SimpleSearchUseCase(
    val config: TelvaViaRepositoryImpl,
    val companyRepository: CompanyRepositoryImpl,
    val repository: SearchScopeStore,
) {

    /**
     * Persists the scope for the chosen tab; MyData and All map one-to-one onto CompanyQuery
     * values.
     */
    suspend fun loadTab(tab: SolbeRexTabType) {
        val query = when (tab) {
            SolbeRexTabType.MY_DATA -> CompanyQuery.MyData
            SolbeRexTabType.ALL -> CompanyQuery.All
        }
        repository.saveSearchScope(query)
    }

    /**
     * Searches all of the company's cards for the query, one page of 50 at a time; pages start at
     * 1.
     */
    suspend fun searchAllBizCards(
        query: String,
        sort: TelvaViaSort,
        page: PageNumber,
        statuses: Array<TelvaViaEntryStatus>,
    ): SolbeRexResult2 = config.searchApi.searchBizCards(
        // searchBizCards hands these on to the API in its own order: offset as pageSize, limit as
        // page, keyword as scopeId and tag as query; the ALL scope names no id.
        offset = PAGE_SIZE,
        limit = page.number,
        sort = sort,
        type = ScopeType.ALL,
        keyword = "",
        tag = query,
        statuses = statuses,
    )

    private companion object {
        const val PAGE_SIZE = 50
    }
}

/*
 * Offers two ways to get one page of card search results. searchBizCards reads the local card
 * cache for a user condition, and invoke passes all of its arguments to the repository. The cache
 * path returns an empty page with a false flag when the cache holds no cards or the condition is
 * empty.
 */
package app.ui.callbacks2

import api.BizCardsApi
import app.repository.SolbeRexRepository
import com.welrerio.domain.constant.ScopeType
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.entity.SolbeRexResult
import com.welrerio.domain.entity.SolbeRexResultList
import com.welrerio.domain.entity.TelvaVia
import data.local.TelvaViaLocalCache
import search.EmptySearchItem
import search.SearchItem
import search.UserSearchItem

class SolbeRexUseCase(
    private val solbeRexRepository: SolbeRexRepository,
    private val bizCardsApi: BizCardsApi,
    private val telvaViaLocalDataSource: TelvaViaLocalCache,
) {

    suspend fun searchBizCards(
        condition: SearchItem,
        query: String,
        page: Int,
        listItemSearchStatus: Array<TelvaViaEntryStatus>,
    ): SolbeRexResultList {
        return when (condition) {
            is UserSearchItem -> {
                // User searches always read the cache with a page size of 50.
                searchBizCardsByIdFromCache(
                    condition.userId,
                    50,
                    page,
                    statuses = listItemSearchStatus,
                    query,
                )
            }
            is EmptySearchItem -> SolbeRexResultList(false, emptyList())
        }
    }

    suspend fun searchBizCardsByIdFromCache(
        userId: String,
        pageSize: Int,
        page: Int,
        statuses: Array<TelvaViaEntryStatus>,
        query: String,
    ): SolbeRexResultList {
        // Check if there are there cached data or not first.
        if (!telvaViaLocalDataSource.hasCachedBizCards()) {
            return SolbeRexResultList(false, emptyList())
        }

        // Pages count from zero, so page 2 with a page size of 50 starts at offset 100.
        val offset = page * pageSize

        // A query made only of whitespace counts as no query, and cards are then listed by status
        // alone.
        val bizCards = if (query.isBlank().not()) {
            telvaViaLocalDataSource.searchBizCards(userId, pageSize, offset, statuses, query)
        } else {
            telvaViaLocalDataSource.findBizCardsByStatuses(userId, pageSize, offset, statuses)
        }
        val searchResult = bizCards.map { SolbeRexResult.from(it) }

        // The first argument is true only when the page came back full. For example, 50 of 50
        // gives true and 49 gives false, so a cache holding exactly 100 matching cards gives true
        // for page 1 and an empty page 2.
        return SolbeRexResultList(searchResult.size == pageSize, searchResult)
    }

    /**
     * One page of the cards a user or company scope holds, sorted by [sort], narrowed to [statuses]
     * and matched against [keyword].
     */
    suspend operator fun invoke(
        sort: TelvaViaSort?,
        scopeType: ScopeType,
        id: String,
        page: Int,
        statuses: Array<TelvaViaEntryStatus>,
        keyword: String,
    ): SolbeRexResultList = solbeRexRepository.searchBizCards(sort, scopeType, id, page, statuses, keyword)
}

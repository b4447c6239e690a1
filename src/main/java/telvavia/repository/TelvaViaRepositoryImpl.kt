/*
 * Gives suspend access to business cards by combining a remote API, a local cache and a separate
 * search repository. Single-card and tag calls go straight to the remote API. searchMyBizCards
 * first resolves the current user through meRepository, then picks a source by paging strategy:
 * the local cache, the remote search, or the remote search with a fallback to the cache when it
 * fails and caching is allowed. Local results are read in fixed pages of 50 by offset. Without a
 * current user id, searchMyBizCards returns a remote loading state instead of data.
 */
package telvavia.repository

import api.ApiResponseHandler
import api.BizCardsApi
import app.telvavia.TelvaViaRepository
import app.telvavia.action.ScopeTarget
import mybizcard.MySolbeRexResult as SearchResult
import mybizcard.MySolbeRexResult.Local as LocalResult
import mybizcard.MySolbeRexResult.Remote as RemoteResult
import app.person.PersonKeyInfo
import app.state.SolbeRexResult2.SolbeRexFailure
import app.state.SolbeRexResult2.SolbeRexLoading
import app.state.SolbeRexResult2.SolbeRexSuccess as SolbeRexSuccess
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.constant.PagingSourceStrategy
import com.welrerio.domain.constant.Scope
import com.welrerio.domain.constant.TagScope
import com.welrerio.domain.constant.TagShareType
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.SolbeRexResult
import com.welrerio.domain.entity.SolbeRexResultList
import com.welrerio.domain.entity.EditingTelvaVia
import com.welrerio.domain.entity.PersonId
import data.local.TelvaViaLocalCache
import data.local.CacheSettingPreferences
import kotlinx.coroutines.rx2.awaitFirst
import me.MeRepositoryImpl
import app.navigation2.PageNumber

class TelvaViaRepositoryImpl(
    val remote: BizCardsApi,
    val local: TelvaViaLocalCache,
    val searchApi: TelvaViaRepository,
    val meRepository: MeRepositoryImpl,
    val cacheSettingLocalDataSource: CacheSettingPreferences
) {

    /**
     * awaitFirst suspends until the Rx source emits, takes only that first item and throws if the
     * source completes without emitting.
     */
    suspend fun legacyGetTelvaVia(id: TelvaViaId) =
        remote.getTelvaViaRx(id.toString()).awaitFirst().item

    suspend fun createTelvaVia(card: EditingTelvaVia) =
        remote.createTelvaVia(card).item

    /**
     * The handler's outcome is not returned; the method finishes with Unit once
     * ApiResponseHandler.handle returns.
     */
    suspend fun deleteTelvaVia(id: String) {
        val response = remote.deleteTelvaVia(id)
        ApiResponseHandler.handle(response)
    }

    /**
     * Searches the whole all-scope with the email as free-text query and a page size of one, so
     * only a single candidate card is fetched.
     */
    suspend fun getPersonKeyByEmail(email: String): PersonKeyInfo? {
        val response = remote.searchBizCards(
            sort = TelvaViaSort.EXCHANGE_DATE_DESC,
            scopeType = Scope.getAllScope().scopeType,
            scopeId = Scope.getAllScope().scopeId,
            pageSize = 1,
            page = 1,
            entryStatuses = TelvaViaEntryStatus.defaultStatuses(),
            query = email
        )

        // With limit 1 and newest exchange date first, only the most recent card matching the
        // email is used; null when nothing matches or that card has no person.
        return response.items.firstOrNull()?.let { telvavia ->
            PersonKeyInfo(TelvaViaId(telvavia.id), PersonId(telvavia.personId ?: return null))
        }
    }

    suspend fun getReferableTags(scopeId: String): List<com.welrerio.domain.entity.Tag> {
        return remote.getTelvaViaTags(scopeId, TagScope.REFERABLE, TagShareType.ALL).items
    }

    /**
     * Pages start at 1: page 3 gives offset (3 - 1) * 50 = 100, so cached rows 100 to 149 matching
     * the default statuses and query are read.
     */
    private suspend fun loadMyBizCardsFromLocal(
        userId: String,
        page: PageNumber, query: String
    ): SolbeRexResultList {
        val perPage = 50
        val offset = (page.number - 1) * perPage
        val bizCards = local.searchBizCards(
            userId, perPage, offset, TelvaViaEntryStatus.defaultStatuses(), query
        )
        val result = bizCards.map(SolbeRexResult::from)
        // A full page means more results may follow
        return SolbeRexResultList(result.size == perPage, result)
    }

    suspend fun searchMyBizCards(
        strategy: PagingSourceStrategy, sort: TelvaViaSort?, pageNumber: PageNumber,
        statuses: Array<out TelvaViaEntryStatus>, query: String
    ): SearchResult {
        // The return inside also leaves searchMyBizCards directly, so the code after this block
        // runs only when getMe, its user or the id is null.
        meRepository.getMe()?.user?.id?.also { userId ->
            val scopeTarget = ScopeTarget(userId)
            return when (strategy) {
                PagingSourceStrategy.LOCAL -> {
                    // The strategy's sort and statuses are not passed here; the local path filters
                    // by the default statuses and the query alone.
                    val value = loadMyBizCardsFromLocal(userId, pageNumber, query)
                    LocalResult(value)
                }

                PagingSourceStrategy.REMOTE -> {
                    val state = searchApi.searchBizCards(
                        // searchBizCards hands these on to the API in its own order: offset as
                        // pageSize, limit as page, keyword as scopeId and tag as query.
                        offset = 50,
                        limit = pageNumber.number,
                        sort = sort ?: TelvaViaSort.EXCHANGE_DATE_DESC,
                        type = scopeTarget.type,
                        keyword = scopeTarget.id,
                        tag = query,
                        statuses = arrayOf(*statuses)
                    )
                    RemoteResult(state)
                }

                // Sends the same remote query as REMOTE; the state it returns decides whether the
                // cache is consulted at all.
                PagingSourceStrategy.TRY_REMOTE_NEXT_LOCAL -> {
                    val state = searchApi.searchBizCards(
                        // searchBizCards hands these on to the API in its own order: offset as
                        // pageSize, limit as page, keyword as scopeId and tag as query.
                        offset = 50,
                        limit = pageNumber.number,
                        sort = sort ?: TelvaViaSort.EXCHANGE_DATE_DESC,
                        type = scopeTarget.type,
                        keyword = scopeTarget.id,
                        tag = query,
                        statuses = arrayOf(*statuses)
                    )

                    // A success passes through unchanged as a remote result; only a failure leads
                    // to the cache path below.
                    when (state) {
                        is SolbeRexSuccess -> {
                            RemoteResult(state)
                        }

                        is SolbeRexFailure -> {
                            // Fall back to the local cache unless caching is forbidden
                            val userId = meRepository.getMe()?.user?.id
                            // The user id is read again from meRepository here. If it is null, or
                            // the stored cache setting forbids caching, the failure itself is
                            // wrapped in RemoteResult so the caller still sees the error.
                            if (userId == null || cacheSettingLocalDataSource.loadCacheSetting().forbidCache) {
                                RemoteResult(state)
                            } else {
                                // Falls back to page pageNumber of the cache, using the same query
                                // as the failed remote call.
                                LocalResult(loadMyBizCardsFromLocal(userId, pageNumber, query))
                            }
                        }
                    }
                }
            }
        }

        // With no current user id, no query runs at all; callers receive the loading state rather
        // than an empty result.
        return RemoteResult(SolbeRexLoading)
    }
}

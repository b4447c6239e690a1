/*
 * Coordinates card operations between the remote repository, the API and the local card cache.
 * Creates and deletes go to the server first and are mirrored locally only while isCacheEnabled
 * holds, and that value is re-read from cache settings on each use. Search has a remote Rx path
 * and a cached suspend path, and both use one page size. Image upload turns a captured card into
 * one of two request bodies and wraps the outcome, or an out-of-memory error, in
 * RegisterImageResult.
 */
package app.ui.callbacks2

import api.BizCardsApi
import app.repository.SolbeRexRepository
import app.state.RegisterImageWithOcrResult
import app.state.RegisterImageWithoutOcrResult
import telvavia.repository.TelvaViaRepositoryImpl
import com.welrerio.domain.entity.Tag
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.entity.ApiDate
import com.welrerio.domain.entity.CapturedTelvaVia
import com.welrerio.domain.entity.EditingTelvaVia
import com.welrerio.domain.entity.RegisterImageWithOcrRequestBody
import com.welrerio.domain.entity.RegisterImageWithoutOcrRequestBody
import com.welrerio.domain.entity.toRequestBody
import data.local.TelvaViaLocalDataSource
import data.local.CacheSettingLocalDataSource
import data.local.MeLocalDataSource
import data.local.ServiceSettingLocalDataSource
import kotlinx.coroutines.runBlocking
import api.ApiResponseHandler
import com.welrerio.domain.constant.Scope
import com.welrerio.domain.constant.ScopeType
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.entity.SolbeRexResult
import com.welrerio.domain.entity.SolbeRexResultList
import io.reactivex.Observable
import search.EmptySearchItem
import search.SearchItem
import search.UserSearchItem

class TelvaViaUseCase(
    val telvaViaRepository: TelvaViaRepositoryImpl,
    val solbeRexRepository: SolbeRexRepository,
    val bizCardsApi: BizCardsApi,
    val telvaViaLocalDataSource: TelvaViaLocalDataSource,
    val meLocalDataSource: MeLocalDataSource,
    val cacheSettingLocalDataSource: CacheSettingLocalDataSource,
    val serviceSettingLocalDataSource: ServiceSettingLocalDataSource
) {
    suspend fun createTelvaVia(
        editingTelvaVia: EditingTelvaVia
    ) {
        // The card returned by the server, not the edited input, is what gets cached, and it is
        // saved with isEcardExchanged set to false.
        telvaViaRepository.createTelvaVia(editingTelvaVia).apply {
            if (isCacheEnabled) {
                telvaViaLocalDataSource.saveTelvaVia(this, false)
            }
        }
    }

    /**
     * The server delete runs first, so if it throws, the cached copy is left in place.
     */
    suspend fun deleteTelvaVia(telvaViaId: String) {
        telvaViaRepository.deleteTelvaVia(telvaViaId)
        deleteCachedTelvaVia(telvaViaId)
    }

    suspend fun deleteCachedTelvaVia(telvaViaId: String) {
        if (isCacheEnabled) {
            telvaViaLocalDataSource.deleteTelvaViaSync(telvaViaId)
        }
    }

    /**
     * Nothing is stored here; each read loads the cache setting again, and the result is true
     * unless forbidCache is set.
     */
    val isCacheEnabled: Boolean
        get() = !cacheSettingLocalDataSource.loadCacheSetting().forbidCache

    /**
     * Only the owner's own cards can include unreadable entries, and only when
     * hideUnreadableBizCards is off; for any other owner, unreadable entries are always excluded.
     */
    fun getTelvaViaEntryStatuses(ownerId: String) =
        if (meLocalDataSource.getMeNonNull().user.id == ownerId) {
            val hidesUnreadableBizCards =
                serviceSettingLocalDataSource.loadServiceSetting().bizCardsDisplaySetting
                    .hideUnreadableBizCards
            if (hidesUnreadableBizCards) {
                TelvaViaEntryStatus.statusesExcludingUnreadable()
            } else {
                TelvaViaEntryStatus.statusesIncludingUnreadable()
            }
        } else {
            TelvaViaEntryStatus.statusesExcludingUnreadable()
        }

    /** The card with [telvaViaId], from the API's Rx form, as one value. */
    fun getTelvaVia(telvaViaId: String): io.reactivex.Single<com.welrerio.domain.entity.TelvaVia> =
        bizCardsApi.getTelvaViaRx(telvaViaId).map { it.item }.singleOrError()

    /**
     * The cache is cleared only when the API call completes without error. runBlocking holds the
     * thread that delivers completion until the local delete finishes.
     */
    fun legacyDeleteTelvaVia(telvaViaId: String) =
        bizCardsApi.deleteTelvaViaRx(telvaViaId).doOnComplete {
            runBlocking { deleteCachedTelvaVia(telvaViaId = telvaViaId) }
       }

    suspend fun sendTelvaVia(
        telvaVia: CapturedTelvaVia,
        scannedDate: ApiDate?,
        token: List<Tag>,
        captureMethod: String
    ): RegisterImageResult {
        // Only an OutOfMemoryError thrown while building the body is turned into a result.
        // Failures from the API calls below still propagate to the caller.
        val requestBody = try {
            telvaVia.toRequestBody(
                scannedDate,
                token,
                captureMethod
            )
        } catch (e: OutOfMemoryError) {
            return RegisterImageResult.OOMError(e)
        }
        // The runtime type of the built body picks the endpoint: an OCR body goes to
        // registerImageWithOcr, and the other kind goes to registerImageWithoutOcr.
        return when (requestBody) {
            is RegisterImageWithOcrRequestBody ->
                RegisterImageResult.RegisterImageWithOcrRequestBody(
                    telvaViaRepository.searchApi.registerImageWithOcr(requestBody)
                )

            is RegisterImageWithoutOcrRequestBody ->
                RegisterImageResult.RegisterImageWithoutOcrRequestBody(
                    telvaViaRepository.searchApi.registerImageWithoutOcr(requestBody)
                )
        }
    }

    /**
     * Callers get either the server result for the body kind that was sent or the memory error.
     * Each data class is named after the request body type that produced it.
     */
    sealed interface RegisterImageResult {
        data class RegisterImageWithoutOcrRequestBody(
            val res: RegisterImageWithoutOcrResult
        ) : RegisterImageResult

        data class RegisterImageWithOcrRequestBody(
            val res: RegisterImageWithOcrResult
        ) : RegisterImageResult

        data class OOMError(val e: OutOfMemoryError) : RegisterImageResult
    }

    /**
     * One page of the cards in [scope] matching [query], in pages of [SEARCH_PAGE_SIZE]; [offset]
     * counts pages from 0. A response outside 200-299 ends the stream with its HttpException.
     */
    fun search(
        scope: SearchItem,
        query: String,
        offset: Int,
        sort: TelvaViaSort,
        statuses: Array<TelvaViaEntryStatus>
    ): Observable<SolbeRexResultList> {
        // An EmptySearchItem searches every card, and a UserSearchItem limits the search to that
        // user's cards.
        val searchScope = when (scope) {
            is UserSearchItem -> Scope(ScopeType.USER, scope.userId)
            EmptySearchItem -> Scope.getAllScope()
        }
        // The API numbers pages from 1, so offset 2 is sent as page 3 with size 50.
        return bizCardsApi.searchBizCardsRx(
            sort, searchScope.scopeType, searchScope.scopeId, SEARCH_PAGE_SIZE, offset + 1, statuses, query
        ).map { response ->
            ApiResponseHandler.checkResponse(response)
            // The !! assumes that a response passing checkResponse has a body; if the body is
            // null, it throws NullPointerException inside the stream.
            response.body()!!
        }
    }

    /**
     * The same page as [search], read from the signed-in user's cached cards: only a user scope
     * is searched there. One card more than a page is read to tell whether a next page exists.
     */
    suspend fun searchCached(
        scope: SearchItem,
        query: String,
        offset: Int,
        statuses: Array<TelvaViaEntryStatus>
    ): SolbeRexResultList {
        // An EmptySearchItem fails this cast with ClassCastException.
        val userId = (scope as UserSearchItem).userId
        // For offset 2, this skips 100 rows and reads up to 51. If 51 come back, hasNext is true
        // and only the first 50 are mapped.
        val cards = telvaViaLocalDataSource.searchBizCards(
            userId, SEARCH_PAGE_SIZE + 1, offset * SEARCH_PAGE_SIZE, statuses, query
        )
        return SolbeRexResultList(
            hasNext = cards.size > SEARCH_PAGE_SIZE,
            items = cards.take(SEARCH_PAGE_SIZE).map { SolbeRexResult.from(it) }
        )
    }

    private companion object {
        /**
         * Shared by search and searchCached so that remote and cached pages line up.
         */
        const val SEARCH_PAGE_SIZE = 50
    }
}

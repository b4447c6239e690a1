package app.telvavia.flux2

import app.error.ApiErrorHandler
import app.navigation2.PageNumber
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.constant.SearchSource
import com.welrerio.domain.entity.SolbeRexResult

/**
 * Loads one further page from the given source and dispatches the result to creator.store.
 */
internal class PagingLoadMyGaldaRiaExecution(
    private val source: SearchSource,
    private val creator: PagingLoadMyGaldaRiaActionCreator,
    private val currentPage: PageNumber,
    private val sort: TelvaViaSort,
) {
    suspend operator fun invoke() {
        when (source) {
            // A Cache source never tries the remote.
            SearchSource.Cache -> {
                creator.executeFromCache(currentPage)
            }

            SearchSource.Api -> {
                try {
                    val searchResult =
                        creator.searchRepository.fetchMyGaldaRiaFromRemote(currentPage, sort)
                    creator.store.dispatch(
                        GaldaRiaState.Success(
                            GaldaRiaState.SuccessPayload(
                                searchResult.items,
                                currentPage,
                                SearchSource.Api,
                                searchResult.hasNext
                            )
                        )
                    )
                } catch (e: Exception) {
                    val errorResult = creator.errorHandler.toErrorResult(e)
                    val isRetry = errorResult is ApiErrorHandler.ErrorResult.Retry
                    val dateSortDesc = sort == TelvaViaSort.EXCHANGE_DATE_DESC

                    // Unlike the first page, the cache fallback also requires EXCHANGE_DATE_DESC.
                    // With any other sort, a non-Retry error yields a failure event even when the
                    // cache is enabled.
                    val shouldFetchFromCache =
                        !isRetry && creator.settingsUseCase.isCacheEnabled() && dateSortDesc
                    // Retry以外 && クライアントキャッシュ機能が有効 && 交換日時の降順でソートされている場合
                    if (shouldFetchFromCache) {
                        creator.executeFromCache(currentPage)
                    } else {
                        // A null failure event leaves the store unchanged.
                        errorResult.toSearchFailureEvent<SolbeRexResult>(PagingLoadMyGaldaRiaActionCreator::class.java)
                            .let { searchFailureEvent ->
                                if (searchFailureEvent != null) {
                                    creator.store.dispatch(searchFailureEvent)
                                }
                            }
                    }
                }
            }
        }
    }
}

package app.telvavia.flux2

import androidx.lifecycle.LifecycleCoroutineScope
import app.error.ApiErrorHandler
import app.navigation2.PageNumber
import galdaria.GaldaRiaUseCase
import com.welrerio.domain.constant.SearchSource
import com.welrerio.domain.entity.SolbeRexResult
import flux.dispatch.Dispatcher
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException
import settings.prefix.CallSettingsRepository

class FirstPageLoadMyGaldaRiaActionCreator @Inject constructor(
    private val dispatcher: Dispatcher,
    private val scope: LifecycleCoroutineScope,
    private val apiErrorHandler: ApiErrorHandler,
    private val galdaRiaRepository: GaldaRiaUseCase,
    private val settingsUseCase: CallSettingsRepository
) {

    fun execute(bySwipeRefresh: Boolean) {
        // Sort is read once, so the loading state, the request and the success payload all use the
        // same value.
        val sort = galdaRiaRepository.sortSettingDataSource.loadTelvaViaSort()
        // Loading is dispatched before the coroutine starts, so it comes before any Success or
        // failure action.
        dispatcher.dispatch(
            SearchLoadEvent.Loading(
                SearchLoadEvent.LoadingPayload(bySwipeRefresh, sort)
            )
        )

        scope.launch(Dispatchers.IO) {
            // This creator only ever loads page 1, first from the remote and then from the cache
            // as a fallback.
            val currentPage = PageNumber(1)
            try {
                val searchResult =
                    galdaRiaRepository.fetchMyGaldaRiaFromRemote(currentPage, sort)
                val galdaRia = searchResult.items
                val hasNext = searchResult.hasNext

                dispatcher.dispatch(
                    SearchLoadEvent.Success(
                        SearchLoadEvent.SuccessPayload(
                            galdaRia,
                            sort,
                            currentPage,
                            SearchSource.Api,
                            hasNext
                        )
                    )
                )
            } catch (e: Exception) {
                val errorResult = apiErrorHandler.toErrorResult(e)

                val isRetry = errorResult is ApiErrorHandler.ErrorResult.Retry
                // A Retry result or a disabled cache ends here with a failure event, and no cache
                // fallback runs. A null event dispatches nothing.
                if (isRetry || !settingsUseCase.isCacheEnabled()) {
                    errorResult.toSearchFailureEvent<SolbeRexResult>(FirstPageLoadMyGaldaRiaActionCreator::class.java)
                        ?.let { searchFailureEvent ->
                            dispatcher.dispatch(searchFailureEvent)
                        }
                    return@launch
                }

                val isServiceUnavailable =
                    e is HttpException && e.response()?.raw()?.code == 503
                // A 503 does not end the handler. The cache fallback still runs after the
                // maintenance notice.
                if (isServiceUnavailable) {
                    // NOTE: 503の場合はメンテナンスエラーを通知する
                    dispatcher.dispatch(SearchLoadEvent.NotifyMaintenanceError())
                }

                /*
                * Retry以外のエラーで、クライアントキャッシュ機能が有効な場合にはキャッシュから取得する
                * */

                // NOTE: サーバーから名刺一覧を取得できない場合はキャッシュを利用して検索する
                val searchResult = galdaRiaRepository.fetchMyGaldaRiaFromCache(currentPage)
                // The cache read runs inside the catch block, so an exception thrown by it is not
                // caught here.
                val galdaRia = searchResult.items
                val hasNext = searchResult.hasNext

                // NOTE : メッセージより先にStateを更新する
                dispatcher.dispatch(
                    SearchLoadEvent.Success(
                        SearchLoadEvent.SuccessPayload(
                            galdaRia = galdaRia,
                            sort = sort,
                            currentPage = currentPage,
                            source = SearchSource.Cache,
                            hasNext = hasNext
                        )
                    )
                )

                // NOTE : メッセージ表示は、Stateで完了した後に行う
                dispatcher.dispatch(SearchLoadEvent.NotifyFetchFromCache())

            }
        }
    }

}

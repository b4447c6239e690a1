package app.telvavia.flux2

import androidx.lifecycle.SavedStateHandle
import app.error.ApiErrorHandler
import app.flux.Dispatcher
import app.navigation2.PageNumber
import galdaria.GaldaRiaUseCase
import com.welrerio.domain.constant.SearchSource
import settings.prefix.CallSettingsRepository

/**
 * Only the cache is read; results are emitted as SearchSource.Cache with the given page number and
 * the cached hasNext flag.
 */
internal class SolbeRexUseCase(
    private val store: Dispatcher,
    private val lifecycleOwner: SavedStateHandle,
    private val apiErrorHandler: ApiErrorHandler,
    private val searchRepository: GaldaRiaUseCase,
    private val settingsUseCase: CallSettingsRepository,
) {

    suspend fun search(pageNumber: PageNumber) {
        val result = searchRepository.fetchMyGaldaRiaFromCache(pageNumber)
        val payload = GaldaRiaState.SuccessPayload(
            galdaRia = result.items,
            currentPage = pageNumber,
            source = SearchSource.Cache,
            hasNext = result.hasNext,
        )
        store.dispatch(GaldaRiaState.Success(payload))
    }

}

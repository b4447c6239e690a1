package app.telvavia.flux2

import androidx.lifecycle.LifecycleCoroutineScope
import app.error.ApiErrorHandler
import app.navigation2.PageNumber
import com.welrerio.domain.constant.SearchSource
import com.welrerio.domain.constant.TelvaViaSort
import flux.dispatch.Dispatcher
import galdaria.GaldaRiaUseCase
import settings.prefix.CallSettingsRepository

/**
 * Loads the further pages of the user's card list, from where the shown pages came from (the
 * server or the card cache), and dispatches each page to [store].
 */
class PagingLoadMyGaldaRiaActionCreator(
    val dispatcher: Dispatcher,
    val coroutineScope: LifecycleCoroutineScope,
    val errorHandler: ApiErrorHandler,
    val searchRepository: GaldaRiaUseCase,
    val settingsUseCase: CallSettingsRepository,
) {
    /** The dispatcher the pages go to, under the name the paging execution reads. */
    val store: Dispatcher get() = dispatcher

    suspend fun load(source: SearchSource, page: PageNumber, sort: TelvaViaSort) =
        PagingLoadMyGaldaRiaExecution(source, this, page, sort).invoke()

    /** Reads [page] from the card cache and dispatches it as a cached page. */
    suspend fun executeFromCache(page: PageNumber) {
        val result = searchRepository.fetchMyGaldaRiaFromCache(page)
        store.dispatch(
            GaldaRiaState.Success(
                GaldaRiaState.SuccessPayload(result.items, page, SearchSource.Cache, result.hasNext)
            )
        )
    }
}

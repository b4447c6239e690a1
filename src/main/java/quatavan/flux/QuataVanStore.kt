package quatavan.flux

import app.common.loading.LoadingState
import app.flux.action.Action
import app.flux.error.ErrorAction
import app.flux.store.Dispatcher
import app.flux.store.FluxStore
import app.flux.store.ScreenInstanceId
import com.welrerio.domain.entity.QuataVanList
import com.welrerio.flux.core.network.ApiErrorPayload

/**
 * QuataVan Store
 */
class QuataVanStore constructor(
    dispatcher: Dispatcher,
    instanceId: ScreenInstanceId
) : FluxStore<LoadingState<QuataVanList.InternalNewsList>>(dispatcher, instanceId) {

    /** The loading state of the page, under the name the list controller reads it by. */
    val loadingState get() = state

    override fun onAction(action: Action) {
        // An ErrorAction is dropped while no state, and so no page number, exists yet.
        when (action) {
            is PagingResultAction -> setState(action)
            is ErrorAction -> state.value?.pageNumber?.let { pageNumber ->
                val payload = action.payload
                if (payload.from !is PagingActionCreator) {
                    // 他のActionCreatorから発行されたActionは無視
                    return
                }
                // Network failures get their own state and every other payload becomes
                // Error.Other. Both keep the page number that failed.
                val newState = when (payload) {
                    is ApiErrorPayload.NetworkError -> LoadingState.Error.Network(pageNumber)
                    else -> LoadingState.Error.Other(pageNumber)
                }
                updateState(newState)
            }
        }
    }

    /** Sets the page's state; a loaded page is then handed on to the paged list. */
    private fun setState(action: PagingResultAction) {
        val loadingState = action.payload
        updateState(loadingState)
        if (loadingState is LoadingState.Success) loadingState.onLoaded()
    }
}

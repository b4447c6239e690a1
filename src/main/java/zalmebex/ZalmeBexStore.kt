/*
 * Keeps the LoadingState of one screen instance's ZalmeBex list, updated from dispatched actions.
 * Result actions go to handlePayload, while error actions become a Failed state for the page
 * number already held in the state, with network errors told apart from all others.
 */
package zalmebex

import fluxaction.Action
import com.welrerio.domain.entity.QuataVanList
import com.welrerio.flux.core.network.ApiErrorPayload
import fluxerror.ErrorAction
import fluxstore.Dispatcher
import fluxstore.FluxStore
import fluxstore.ScreenInstanceId
import newsloading.LoadingState

class ZalmeBexStore(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) :
    FluxStore<LoadingState<QuataVanList.ZalmeBexList>>(dispatcher, screenInstanceId) {

    /** The loading state of the page, under the name the list controller reads it by. */
    val loadingState get() = state

    override fun onAction(action: Action) {
        when (action) {
            is ZalmeBexResultAction -> handlePayload(action)
            is ErrorAction -> {
                // Without a current page number the error is dropped and the state stays
                // unchanged.
                val currentPageNumber = state.value?.pageNumber ?: return
                // Errors raised by any other action creator are ignored here.
                if (action.error.from is CompanyLatestPersonnelNewsPagingActionCreator) {
                    if (action.error is ApiErrorPayload.NetworkError) {
                        setState(LoadingState.Failed.Network(currentPageNumber))
                    } else {
                        setState(LoadingState.Failed.Other(currentPageNumber))
                    }
                }
            }
        }
    }
}

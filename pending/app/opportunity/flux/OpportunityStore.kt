package app.opportunity.flux

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import actioncreator.ScreenInstanceId
import app.handlers.SelectionSubscriber
import flux.Action
import flux.Dispatcher
import flux.ErrorAction
import flux.FluxStore
import com.welrerio.flux.core.network.ApiErrorPayload

class OpportunityStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<DataState<OpportunityItemViewPropertyList>>(dispatcher, screenInstanceId) {

    /**
     * Observers read state through SelectionSubscriber rather than the raw liveData.
     */
    val stateLiveData: LiveData<Any?> =
        liveData.map(
            SelectionSubscriber(
                4,
                this
            )
        )

    override fun handleAction(action: Action) {
      when (action) {
          is OpportunityFetchAction -> handlePayload(action)
          is ErrorAction -> {
              // Errors from other action creators are left to other stores.
              if (action.error.from !is OpportunityFetchActionCreator) {
                  return
              }

              // With no state yet there is no page number to attach, so the error is dropped.
              val pageNumber = liveData.value?.pageNumber ?: return
              // NotFound gets its own state; every other error becomes Failed.
              when (action.error) {
                  is ApiErrorPayload.NotFoundError -> setState(DataState.Error.NotFound(pageNumber, action.error))
                  else -> setState(DataState.Error.Failed(pageNumber, action.error))
              }
          }
      }
    }

}

package app.opportunity.flux

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import actioncreator.ScreenInstanceId
import com.welrerio.flux.core.network.ApiErrorPayload

class OpportunityStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<DataState<OpportunityItemViewPropertyList>>(dispatcher, screenInstanceId) {

    /**
     * Observers read state through SelectionSubscriber rather than the raw liveData.
     */
    val stateLiveData: LiveData<DataState<OpportunityItemViewPropertyList>> =
        liveData.switchMap(
            SelectionSubscriber(
                4,
                this
            )
        )

    override fun handleAction(action: Action) {
      when (action) {
          is OpportunityFetchAction -> handlePayloadAction(action)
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

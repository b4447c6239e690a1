package app.recentlyviewed2

import androidx.lifecycle.MediatorLiveData
import event.Action
import d20.ErrorAction
import search.CompanyQuery
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

class DalnoLorViewModel(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<RecentlyViewedState>(dispatcher, screenInstanceId) {
    /**
     * Must be assigned before the first action arrives: handleAction reads it, and an unset
     * lateinit throws.
     */
    lateinit var targetScope: CompanyQuery
    /**
     * Content with no players maps to Empty, which carries no isCompanyResearchEnabled flag.
     */
    val uiState = MediatorLiveData<RecentlyViewedAvailability>().apply {
        addSource(liveData) {
            value = when (it) {
                is RecentlyViewedState.Loading ->
                    RecentlyViewedAvailability.Loading(isCompanyResearchEnabled = it.isCompanyResearchEnabled)

                is RecentlyViewedState.Content ->
                    if (it.players.isNotEmpty()) {
                        RecentlyViewedAvailability.Content(list = it.players, isCompanyResearchEnabled = it.isCompanyResearchEnabled)
                    } else {
                        RecentlyViewedAvailability.Empty
                    }

                is RecentlyViewedState.Error ->
                    RecentlyViewedAvailability.Error(isCompanyResearchEnabled = it.isCompanyResearchEnabled)
            }
        }
    }

    override fun handleAction(action: Action) {
        when (action) {
            is RecentlyViewedFilterState -> {
                // Filter states for other scopes are ignored, so each instance reduces only its
                // own scope.
                if (action.filterType == targetScope) {
                    reduceValue(action)
                }
            }
            is ErrorAction -> {
                val creator = action.creatorProvider.get()
                // Only errors raised by a RecentlyViewedActionCreator for this same tab switch
                // this screen to Error.
                if (creator is RecentlyViewedActionCreator && creator.tab == targetScope) {
                    // Keeps the flag from the current state; it is false before any state exists.
                    setValue(
                        RecentlyViewedState.Error(
                            isCompanyResearchEnabled = liveData.value?.isCompanyResearchEnabled ?: false
                        )
                    )
                }
            }
        }
    }
}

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
     * Loading shows Unavailable only while no availability is set yet; Error and NoResultsFound
     * map to Empty with the research flag, Found to Available.
     */
    val uiState = MediatorLiveData<RecentlyViewedAvailability>().apply {
        addSource(liveData) {
            when (it) {
                is RecentlyViewedState.Loading ->
                    if (value == null) {
                        value = RecentlyViewedAvailability.Unavailable
                    }

                is RecentlyViewedState.Content.Found ->
                    value = RecentlyViewedAvailability.Available(it)

                is RecentlyViewedState.Content.NoResultsFound ->
                    value = RecentlyViewedAvailability.Empty(isCompanyResearchEnabled = it.isCompanyResearchEnabled)

                is RecentlyViewedState.Error ->
                    value = RecentlyViewedAvailability.Empty(isCompanyResearchEnabled = it.isCompanyResearchEnabled)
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
                val creator = action.error.from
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

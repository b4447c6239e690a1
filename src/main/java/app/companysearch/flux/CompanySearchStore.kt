package app.companysearch.flux

import androidx.lifecycle.MediatorLiveData
import app.message.contact.LiveDataFunctionAdapter

class CompanySearchStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<CompanySearchPagingPayload>(
    dispatcher,
    screenInstanceId
) {
    /**
     * Mirrors the store's liveData through LiveDataFunctionAdapter; observers use this rather than
     * liveData itself.
     */
    val stateLiveData : MediatorLiveData<CompanySearchState> = MediatorLiveData<CompanySearchState>()

    init {
        // Registered once in init; adding the same source with another observer throws.
        stateLiveData.addSource(
            liveData,
            LiveDataFunctionAdapter(6, stateLiveData)
        )
    }

    override fun handleAction(action: Action) {
        // Only paging actions change state; all other actions are ignored.
        when(action){
            is CompanySearchPagingAction ->{
                handlePayloadAction(action)
            }
        }
    }
}

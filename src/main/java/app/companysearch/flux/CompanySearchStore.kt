/*
 * Holds company search paging payloads for one screen instance and derives view state from them.
 * Dispatched paging actions reach the store through handleAction, and each payload updates
 * liveData. stateLiveData and isResultEmpty both follow liveData.
 */
package app.companysearch.flux

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import app.message.contact.LiveDataFunctionAdapter

class CompanySearchStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<CompanySearchPagingPayload>(
    dispatcher,
    screenInstanceId
) {
    /**
     * Exposed as a plain field for Java callers.
     */
    @JvmField
    val stateLiveData : MediatorLiveData<CompanySearchState> = MediatorLiveData<CompanySearchState>()

    /** Whether the first page came back without any company. */
    val isResultEmpty: LiveData<Boolean> = liveData.map { payload ->
        payload is CompanySearchPagingPayload.Success && payload.page == 1 && payload.result.list.items.isEmpty()
    }

    /**
     * Every liveData change is passed through the adapter into stateLiveData.
     */
    init {
        stateLiveData.addSource(
            liveData,
            LiveDataFunctionAdapter(6, stateLiveData)
        )
    }

    /**
     * Only company search paging actions change the state; every other action is ignored.
     */
    override fun handleAction(action: Action) {
        when(action){
            is CompanySearchPagingAction ->{
                handlePayload(action)
            }
        }
    }
}

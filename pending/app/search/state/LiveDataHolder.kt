package app.search.state

import androidx.lifecycle.MediatorLiveData
import searchscreen.SearchScreenState

class LiveDataHolder(store: SearchStateStore) {
    val liveData: MediatorLiveData<SearchScreenState>

    init {
        val mediator = MediatorLiveData<SearchScreenState>()
        val forwarder = SearchStateMapper(mediator, 0)
        // The store is only observed while this mediator has active observers.
        mediator.addSource(store.liveData) { state ->
            forwarder(state)
        }
        liveData = mediator
    }
}

package app.search.telvavia

import androidx.lifecycle.MediatorLiveData
import app.ui.callbacks.CallbackDispatcher
import app.search.state.SearchStateStore as SearchStateHolder

/**
 * liveData is derived from searchState.liveData through CallbackDispatcher.
 */
class SearchLiveDataHolder(searchState: SearchStateHolder) {
    val liveData = MediatorLiveData<SearchState>()

    init {
        val source = searchState.liveData
        val disposer = CallbackDispatcher(11, liveData)
        liveData.addSource(source) { disposer.invoke(it) }
    }
}

package app.search.telvavia

import androidx.lifecycle.j0_2
import app.ui.callbacks.CallbackDispatcher
import searchstate.SearchStateHolder

/**
 * liveData is derived from searchState.stateLiveData through CallbackDispatcher.
 */
class SearchLiveDataHolder(searchState: SearchStateHolder) {
    val liveData = j0_2<SearchState>()

    init {
        val source = searchState.stateLiveData
        val disposer = CallbackDispatcher(11, liveData)
        liveData.m(source) { disposer.invoke(it) }
    }
}

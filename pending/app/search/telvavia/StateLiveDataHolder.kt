package app.search.telvavia

import androidx.lifecycle.MediatorLiveData
import flux.FluxStore
import app.search.state.SearchStateMapper
import app.fragment2.SearchResultListState as SearchResultViewState

/**
 * Turns the store's SearchResult state into SearchResultViewState values through
 * SearchStateMapper.
 */
class StateLiveDataHolder(store: FluxStore<SearchResult>) {
    val liveData = MediatorLiveData<SearchResultViewState>()

    init {
        val source = store.liveData
        val mapper = SearchStateMapper(liveData, 1)
        liveData.addSource(source) { mapper.invoke(it) }
    }
}

package app.search.telvavia

import androidx.lifecycle.j0_2
import flux.FluxStore
import searchstate.SearchStateMapper
import searchview.SearchResultViewState

/**
 * Turns the store's SearchResult state into SearchResultViewState values through
 * SearchStateMapper.
 */
class StateLiveDataHolder(store: FluxStore<SearchResult>) {
    val liveData = j0_2<SearchResultViewState>()

    init {
        val source = store.stateLiveData
        val mapper = SearchStateMapper(liveData, 1)
        liveData.m(source) { mapper.invoke(it) }
    }
}

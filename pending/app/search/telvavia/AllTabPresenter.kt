package app.search.telvavia

import action.Action
import errors.ErrorAction
import flux.Dispatcher
import flux.FluxStore
import flux.ScreenInstanceId

class AllTabPresenter(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<SearchResult>(
    dispatcher, screenInstanceId
) {
    override fun onAction(action: Action) {
        when (action) {
            is SearchTabAction.All -> {
                val s = liveData.value
                val savedQuery = s?.query
                val payload = action.payload
                // A cancel for an older query is dropped so the newer search keeps its state; with
                // no saved query, any cancel is dropped.
                if (payload is SearchResult.Cancelled && savedQuery != payload.query) {
                    /**　クエリが同一でない場合は無視  */
                    return
                }
                reduceValue(action)
            }
            is ErrorAction -> {
                // Only errors raised by AllActionCreator belong to this tab; without a stored
                // query no Error state is set.
                if (action.error.from is AllActionCreator) {
                    val state = liveData.value
                    if (state != null) {
                        setState(SearchResult.Error(state.query))
                    }
                }
            }
        }
    }
}

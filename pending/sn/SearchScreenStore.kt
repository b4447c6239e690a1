package sn

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.search.telvavia.SearchResult
import app.search.telvavia.SearchTabAction
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

/**
 * The card search screen's own state: whether the last search of either tab ended with a result
 * (cards found or none found), which lets the screen close the keyboard.
 */
class SearchScreenStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<Boolean>(dispatcher, screenInstanceId) {

    private val successSearch = MutableLiveData<Boolean>()

    /** True once a search has ended with a result; false while one runs or after it failed. */
    val isSuccessSearch: LiveData<Boolean> get() = successSearch

    override fun onAction(action: Action) {
        if (action is SearchTabAction) {
            when (action.payload) {
                is SearchResult.Result -> successSearch.value = true
                is SearchResult.Loading, is SearchResult.Error, is SearchResult.Cancelled -> successSearch.value = false
            }
        }
    }
}
